// Stands in for outlined helpers: BouncyCastle's exact-length check and Compose's TextRange packing.
package unnamed;

public final class TextRangeUtils {
    public static byte[] checkLength(byte[] value, String name, int length) {
        if (value == null) {
            throw new NullPointerException(name + " cannot be null");
        }
        if (value.length != length) {
            throw new IllegalArgumentException(name + " has wrong length");
        }
        return value;
    }

    public static long packRange(int start, int end) {
        return (long) start << 32 | end & 0xFFFFFFFFL;
    }
}
