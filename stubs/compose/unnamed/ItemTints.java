package unnamed;

/** Stand-in for Compose Material's MenuItemColors; kept, not used. */
public final class ItemTints {
    public final byte kind;

    public ItemTints(byte kind) {
        this.kind = kind;
    }
}
