package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a listener whose delegate holds a set of peers (TaggedRunnable2 kind 5). */
public final class fu2 {
    public Object delegate = new java.util.LinkedHashSet();

    /** Protobuf's encoded size of a bool field: the tag's varint (field number << 3) and one byte. */
    public static int sizeWithTag(int field, boolean value) {
        int tag = field << 3;
        int size = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            size++;
        }
        return size + 1;
    }

    /** As a draw transform (MultiModeFunction): the canvas it transforms; Y scales it about a pivot (x, y packed as floats). */
    public u20 canvas;

    public void Y(float scaleX, float scaleY, long pivot) {
        float x = Float.intBitsToFloat((int) (pivot >> 32));
        float y = Float.intBitsToFloat((int) pivot);
        canvas.translate(x, y);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-x, -y);
    }
}
