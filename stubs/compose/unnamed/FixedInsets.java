package unnamed;

/** Stand-in for Compose foundation's PaddingValuesImpl: start, top, end, bottom in dp. */
public final class FixedInsets implements InsetValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public FixedInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
