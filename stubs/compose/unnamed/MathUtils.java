package unnamed;

/** Stands in for Compose geometry helpers that R8 merged into one class. */
public final class MathUtils {
    /** Rect.fromOffsetAndSize: offset and size each packed as two floats (x/width high, y/height low). */
    public static Message fromOffsetAndSize(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new Message(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }

    /** BouncyCastle's Streams.readAll, merged here by R8. */
    public static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        return org.bouncycastle.util.io.Streams.readAll(in);
    }

    /** Exactly length bytes from the stream. */
    public static byte[] readBytes(java.io.DataInputStream in, int length) throws java.io.IOException {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    /** Size times ScaleFactor: each packed float of size multiplied by the matching factor. */
    public static long scaleBy(long size, long scale) {
        float w = Float.intBitsToFloat((int) (size >> 32)) * Float.intBitsToFloat((int) (scale >> 32));
        float h = Float.intBitsToFloat((int) size) * Float.intBitsToFloat((int) scale);
        return (long) Float.floatToRawIntBits(w) << 32 | Float.floatToRawIntBits(h) & 0xFFFFFFFFL;
    }
}
