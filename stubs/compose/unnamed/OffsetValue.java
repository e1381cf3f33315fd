package unnamed;

/** Stand-in for a Compose value made of an x and y offset and an optional extra (built by Objects2.createOffset). */
public final class OffsetValue {
    public final float x;
    public final float y;
    public final Object extra;

    public OffsetValue(float x, float y, Object extra) {
        this.x = x;
        this.y = y;
        this.extra = extra;
    }
}
