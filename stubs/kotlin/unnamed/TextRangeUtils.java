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

    /** BouncyCastle's Nat256.copy64, merged here by R8: four 64-bit words into a table at an offset. */
    public static void copyWords(int offset, long[] words, long[] table) {
        System.arraycopy(words, 0, table, offset, 4);
    }
}
