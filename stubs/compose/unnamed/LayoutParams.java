package unnamed;

/** Stand-in for Compose foundation's RowColumnParentData: weight, fill and cross-axis alignment of a child. */
public final class LayoutParams {
    public float weight;
    public boolean fill = true;
    public CrossAxisData crossAxis;
}
