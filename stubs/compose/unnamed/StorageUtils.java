package unnamed;

/**
 * Stand-in for an R8-merged class of static helpers: Compose's Updater (set, init) as NodeUpdates
 * has them, BouncyCastle's Nat.lessThan / Nat.isZero (handed on to bcprov), argument and state
 * checks, and a clock.
 */
public final class StorageUtils {
    /** 1 when x < y over len 32-bit words, else 0. */
    public static int compare(int len, int[] x, int[] y) {
        return org.bouncycastle.math.raw.Nat.lessThan(len, x, y);
    }

    /** 1 when the len words of x are all zero, else 0. */
    public static int checkRange(int len, int[] x) {
        return org.bouncycastle.math.raw.Nat.isZero(len, x) ? 1 : 0;
    }

    public static long now() {
        return System.nanoTime();
    }

    public static void o(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static void require(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void set(Object setter, ga1 composer, Object value) {
        ((ChangedContext) composer).set(setter, value);
    }

    public static void init(ga1 composer, Object applier) {
    }

    /** The size (packed floats) of an outline's rectangle. */
    public static long rectSize(OutlineRect rect) {
        return (long) Float.floatToRawIntBits(rect.right - rect.x) << 32 | Float.floatToRawIntBits(rect.bottom - rect.y) & 0xFFFFFFFFL;
    }

    /** Fills an outline with a colour (Compose UI's drawOutline). */
    public static void drawOutline(ContentDrawScope scope, ShapeOutline outline, long color) {
        PaintBrush brush = new PaintBrush(color);
        if (outline instanceof RoundedOutline) {
            OutlineRect r = ((RoundedOutline) outline).rect;
            scope.drawRoundRect(brush, (long) Float.floatToRawIntBits(r.x) << 32 | Float.floatToRawIntBits(r.y) & 0xFFFFFFFFL, rectSize(r), 1.0f, FillStyle.INSTANCE);
        } else if (outline instanceof GenericOutline && ((GenericOutline) outline).path == null) {
            BoundsData b = ((GenericOutline) outline).bounds;
            scope.drawRectOutline(brush, (long) Float.floatToRawIntBits(b.left) << 32 | Float.floatToRawIntBits(b.top) & 0xFFFFFFFFL,
                    (long) Float.floatToRawIntBits(b.right - b.left) << 32 | Float.floatToRawIntBits(b.bottom - b.top) & 0xFFFFFFFFL, b.cornerRadius, 1.0f, FillStyle.INSTANCE);
        } else {
            scope.drawScroller(outline instanceof GenericOutline ? ((GenericOutline) outline).path : ((PathOutline) outline).path, brush, 1.0f, FillStyle.INSTANCE, 3);
        }
    }
}
