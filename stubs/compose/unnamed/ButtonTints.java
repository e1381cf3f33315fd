package unnamed;

/** Stand-in for Compose Material's ButtonColors; kept, not used. */
public final class ButtonTints {
    public final byte kind;

    public ButtonTints(byte kind) {
        this.kind = kind;
    }
}
