package unnamed;

import android.content.res.Resources;

/**
 * Stand-in for Compose's state factories (mutableStateOf, rememberUpdatedState) and resource
 * readers (stringResource, pluralStringResource), merged under one invented name with
 * BouncyCastle's SecT113Field arithmetic (handed on to bcprov).
 */
public final class LiveValueFactory {
    public static void multiplyReduced(long[] x, long[] y, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT113Field.multiply(x, y, z);
    }

    /** The unreduced product of x and y into zz. */
    public static void multiplyWide(long[] x, long[] y, long[] zz) {
        java.util.Arrays.fill(zz, 0L);
        org.bouncycastle.math.ec.custom.sec.SecT113Field.multiplyAddToExt(x, y, zz);
    }

    /** zz = xx + yy over the unreduced (wide) length. */
    public static void reduceWide(long[] xx, long[] yy, long[] zz) {
        org.bouncycastle.math.ec.custom.sec.SecT113Field.addExt(xx, yy, zz);
    }

    public static void reduce(long[] xx, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT113Field.reduce(xx, z);
    }

    public static void squareNInto(int n, long[] x, long[] z) {
        org.bouncycastle.math.ec.custom.sec.SecT113Field.squareN(x, n, z);
    }

    public static LiveValue create(Object value) {
        return new LiveValue(value);
    }

    public static LiveValue mutableOf(Object value) {
        return new LiveValue(value);
    }

    public static LiveValue of(Object value) {
        return new LiveValue(value);
    }

    /** rememberUpdatedState: one remembered state per position, set to value on every pass. */
    public static LiveValue stateOf(Object value, ChangedContext composer) {
        Object slot = composer.rememberedValue();
        if (slot == EmptyHolder.EMPTY) {
            slot = new LiveValue(value);
            composer.updateRememberedValue(slot);
        }
        LiveValue state = (LiveValue) slot;
        state.setValue(value);
        return state;
    }

    private static Resources resources(Object composer) {
        return ((ChangedContext) composer).window.activity.getResources();
    }

    public static String stringRes(int id, Object composer) {
        return resources(composer).getString(id);
    }

    public static String stringResource(int id, Object composer) {
        return resources(composer).getString(id);
    }

    public static String stringResWithArgs(int id, Object[] args, Object composer) {
        return resources(composer).getString(id, args);
    }

    public static String stringResourceWithArgs(int id, Object[] args, Object composer) {
        return resources(composer).getString(id, args);
    }

    public static String pluralResource(int id, int count, Object[] args, Object composer) {
        return resources(composer).getQuantityString(id, count, args);
    }

    /** The hosted Android view whose layout node has the semantics id, or null. */
    public static HostView findView(CaptureView.AndroidViewsHandler handler, int id) {
        for (Object o : handler.getLayoutNodeToHolder().entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) o;
            if (((LayoutNodeKey) e.getKey()).id == id) {
                return (HostView) e.getValue();
            }
        }
        return null;
    }
}
