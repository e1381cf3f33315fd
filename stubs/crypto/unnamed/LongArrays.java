// Stands in for BouncyCastle's Nat192 as binary field elements of three 64-bit words use it.
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat192;

public final class LongArrays {
    public static BigInteger toBigInteger(long[] x) {
        return Nat192.toBigInteger64(x);
    }

    public static boolean isZero(long[] x) {
        return Nat192.isZero64(x);
    }

    /** Compose UI's changedToDownIgnoreConsumed (R8 put it under this name too): the pointer went down in this change. */
    public static boolean isActive(PrefetchItem change) {
        return !change.previousPressed && change.pressed;
    }

    /** Compose UI's positionChange of a pointer (packed floats); a consumed change moved by zero unless ignoreConsumed. */
    public static long sizeOf(PrefetchItem change, boolean ignoreConsumed) {
        if (change.collapsed && !ignoreConsumed) {
            return 0L;
        }
        float dx = Float.intBitsToFloat((int) (change.key >> 32)) - Float.intBitsToFloat((int) (change.previousKey >> 32));
        float dy = Float.intBitsToFloat((int) change.key) - Float.intBitsToFloat((int) change.previousKey);
        return (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xFFFFFFFFL;
    }
}
