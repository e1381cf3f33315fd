package unnamed;

/** Stand-in for a Compose semantics value class holding one byte (as a Role or live region mode). */
public final class ByteHolder {
    public final byte value;

    public ByteHolder(byte value) {
        this.value = value;
    }
}
