package unnamed;

/** Stand-in for Compose UI's geometry Rect (left, top, right, bottom in pixels). */
public final class Message {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Message(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** offset: an Offset packed as two floats, x in the high 32 bits and y in the low 32 bits. */
    public final Message translate(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new Message(left + x, top + y, right + x, bottom + y);
    }
}
