package unnamed;

/** Stand-in for Compose UI's MeasureScope: the layout direction and density a layout measures in. */
public class MeasureScope extends ScreenDensity {
    public final LayoutDirection layoutDirection;

    public MeasureScope(float density, LayoutDirection layoutDirection) {
        super(density, 1.0F);
        this.layoutDirection = layoutDirection;
    }

    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public final MeasureResult layout(int width, int height, java.util.Map alignmentLines, Object placement) {
        return new MeasureResult(width, height, alignmentLines, placement);
    }
}
