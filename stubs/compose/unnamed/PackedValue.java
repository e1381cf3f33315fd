package unnamed;

/** Stand-in for a Compose UI value class holding two 32-bit halves in a long (Density, IntSize, Offset...). */
public final class PackedValue {
    public final long value;
    public final long packed;

    public PackedValue(long value) {
        this.value = value;
        this.packed = value;
    }
}
