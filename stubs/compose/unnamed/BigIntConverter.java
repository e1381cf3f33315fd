package unnamed;

/**
 * Stand-in for an R8-merged class of static helpers: Compose's Updater (set / update, init / apply
 * / setDefault) as NodeUpdates has them, BouncyCastle's Nat.fromBigInteger64 (handed on to
 * bcprov), a state check, and the app's document provider authority.
 */
public final class BigIntConverter {
    public static String authority(android.content.Context context) {
        return context.getPackageName() + ".documents";
    }

    public static long[] toLimbs(int bits, java.math.BigInteger x) {
        return org.bouncycastle.math.raw.Nat.fromBigInteger64(bits, x);
    }

    public static long[] toLongArray(int bits, java.math.BigInteger x) {
        return org.bouncycastle.math.raw.Nat.fromBigInteger64(bits, x);
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static void set(Object setter, ga1 composer, Object value) {
        ((ChangedContext) composer).set(setter, value);
    }

    public static void update(Object setter, ga1 composer, Object value) {
        ((ChangedContext) composer).set(setter, value);
    }

    public static void apply(ga1 composer, Object applier) {
    }

    public static void setDefault(ga1 composer, Object applier) {
    }
}
