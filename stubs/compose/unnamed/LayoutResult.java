package unnamed;

/** Stand-in for the placement block of a layout modifier's result (tag 5: place the child at 0,0). */
public final class LayoutResult {
    public final MeasuredBox placeable;
    public final byte tag;

    public LayoutResult(MeasuredBox placeable, byte tag) {
        this.placeable = placeable;
        this.tag = tag;
    }
}
