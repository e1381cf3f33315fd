package unnamed;

/** Stand-in for Compose foundation's Arrangement.spacedBy under another invented name: space and alignment. */
public final class PaddingValue {
    public final float space;
    public final Object alignment;

    public PaddingValue(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
