package unnamed;

import android.view.View;

/** Stand-in for Compose UI's interop view lookup of a modifier node: the plain renderer hosts every node in the window's root view. */
public final class BinaryFieldOps {
    public static View asView(EventTarget node) {
        ComposeRenderer window = ComposeRenderer.current;
        if (window == null) {
            throw new IllegalStateException("node is not attached to a window");
        }
        return window.rootView;
    }

    // R8 merged BouncyCastle's SecT131Field arithmetic (GF(2^131)) here; handed on to bcprov.
    /** sqrt(z) in GF(2^131): z squared 130 times. */
    public static final long[] SQRT_MULTIPLIER = new long[3];

    static {
        org.bouncycastle.math.ec.custom.sec.SecT131Field.squareN(new long[] {2L, 0L, 0L}, 130, SQRT_MULTIPLIER);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT131Field.multiply(x, y, z);
    }

    /** The unreduced product of x and y into zz (overwritten). */
    public static void multiplyUnreduced(long[] x, long[] y, long[] zz) {
        java.util.Arrays.fill(zz, 0L);
        org.bouncycastle.math.ec.custom.sec.SecT131Field.multiplyAddToExt(x, y, zz);
    }

    /** The unreduced square of x into zz (overwritten). */
    public static void squareUnreduced(long[] x, long[] zz) {
        java.util.Arrays.fill(zz, 0L);
        org.bouncycastle.math.ec.custom.sec.SecT131Field.squareAddToExt(x, zz);
    }

    /** zz = xx + yy over the unreduced length. */
    public static void accumulate(long[] xx, long[] yy, long[] zz) {
        org.bouncycastle.math.ec.custom.sec.SecT131Field.addExt(xx, yy, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT131Field.reduce(xx, z);
    }

    public static void squareN(int n, long[] x, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT131Field.squareN(x, n, z);
    }

    /** invalidateDraw of a background node after an update. */
    public static void refresh(PaintedBackground node) {
        DrawNodes.invalidate(node);
    }
}
