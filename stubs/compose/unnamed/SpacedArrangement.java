package unnamed;

/** Stand-in for Compose foundation's Arrangement.spacedBy: the space between children and their alignment. */
public final class SpacedArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
