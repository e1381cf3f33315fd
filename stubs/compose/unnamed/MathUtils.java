package unnamed;

/** Stands in for Compose geometry helpers that R8 merged into one class. */
public final class MathUtils {
    /** Rect.fromOffsetAndSize: offset and size each packed as two floats (x/width high, y/height low). */
    public static Message fromOffsetAndSize(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new Message(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }
}
