package unnamed;

/** Stand-in for Compose UI's MeasureResult: size, alignment lines and the placement block. */
public final class MeasureResult {
    public final int width;
    public final int height;
    public final java.util.Map alignmentLines;
    public final Object placement;

    public MeasureResult(int width, int height, java.util.Map alignmentLines, Object placement) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
    }
}
