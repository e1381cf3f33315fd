package unnamed;

/**
 * Stand-in for Compose UI's MeasurePolicy of the foundation layouts: kind tells the renderer
 * which layout the node is (COLUMN, ROW or BOX); spacing and alignment are kept, not measured.
 */
public class LayoutPolicy implements NodePart, MeasurePolicy {
    public static final byte COLUMN = 0, ROW = 1, BOX = 2;
    public final byte kind;
    public final Object arrangement;
    public final Object alignment;

    public LayoutPolicy(byte kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public void applyTo(UiNode node) {
        node.kind = kind == COLUMN ? "column" : kind == ROW ? "row" : "box";
        node.policy = this;
    }
}
