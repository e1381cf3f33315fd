package unnamed;

/** Stand-in for Compose foundation's MutableInteractionSource; no interactions are emitted here. */
public final class InteractionHolder {
    public final byte kind;

    public InteractionHolder(byte kind) {
        this.kind = kind;
    }
}
