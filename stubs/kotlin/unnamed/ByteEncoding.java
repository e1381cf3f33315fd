package unnamed;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a class that R8 merged from kotlin.concurrent.thread() (in the form the compiler
 * gives a call with defaults) and the byte packing helpers of the crypto library.
 */
public final class ByteEncoding {
    private ByteEncoding() {
    }

    /**
     * thread(name = name, block = block) with the other arguments defaulted as mask says: bit 1
     * set means isDaemon took its default (false). The thread is started.
     */
    public static Thread submit(String name, Function0 block, int mask) {
        return ThreadsKt.thread(true, (mask & 2) == 0, null, name, -1, block);
    }

    public static Thread startThread(String name, Function0 block, int mask) {
        return submit(name, block, mask);
    }

    /** Big-endian int n into bytes at offset. */
    public static void putInt(byte[] bytes, int n, int offset) {
        bytes[offset] = (byte) (n >>> 24);
        bytes[offset + 1] = (byte) (n >>> 16);
        bytes[offset + 2] = (byte) (n >>> 8);
        bytes[offset + 3] = (byte) n;
    }

    /** The big-endian int at offset in bytes. */
    public static int getInt(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16 | (bytes[offset + 2] & 0xff) << 8
                | (bytes[offset + 3] & 0xff);
    }

    /** Big-endian short n into bytes at offset. */
    public static void putShort(short n, byte[] bytes, int offset) {
        bytes[offset] = (byte) (n >>> 8);
        bytes[offset + 1] = (byte) n;
    }

    /** Big-endian long n into bytes at offset. */
    public static void writeLong(long n, int offset, byte[] bytes) {
        for (int i = 0; i < 8; i++) {
            bytes[offset + i] = (byte) (n >>> (56 - 8 * i));
        }
    }

    /** Reads count little-endian ints from the start of bytes into limbs. */
    public static void decodeInto(byte[] bytes, int[] limbs, int count) {
        for (int i = 0; i < count; i++) {
            int off = i * 4;
            limbs[i] = (bytes[off] & 0xff) | (bytes[off + 1] & 0xff) << 8 | (bytes[off + 2] & 0xff) << 16
                    | (bytes[off + 3] & 0xff) << 24;
        }
    }
}
