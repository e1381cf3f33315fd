package unnamed;

/** Stand-in for an R8-merged Compose object; tag 6 is the measure policy of a content box (see LayoutPolicy). */
public final class StateHolder extends LayoutPolicy {
    public final byte tag;

    public StateHolder(byte tag) {
        super(BOX, null, null);
        this.tag = tag;
    }
}
