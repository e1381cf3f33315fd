package unnamed;

/** Stand-in for Compose UI's the alignment an Arrangement.spacedBy places its children by; kept for the layout, not used to place. */
public final class ArrangementAlign {
    public final byte kind;

    public ArrangementAlign(byte kind) {
        this.kind = kind;
    }
}
