package unnamed;

/** Stand-in for Compose UI's the alignment an Arrangement.spacedBy places its children by; kept for the layout, not used to place. */
public final class SpacingAnchor {
    public final byte kind;

    public SpacingAnchor(byte kind) {
        this.kind = kind;
    }
}
