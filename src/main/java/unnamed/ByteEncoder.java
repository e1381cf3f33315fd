package unnamed;

/** Formats one byte as two lowercase hex digits (tag 11, the only one callers use). */
public final class ByteEncoder implements EntryTransform {
    public final byte tag;

    public ByteEncoder(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        return String.format("%02x", ((Byte) value) & 255);
    }
}
