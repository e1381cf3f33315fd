package unnamed;

/** Stand-in for the clip/background node of a shape: the shape and the outline last made from it. */
public final class ShapeNode {
    public Shape shape;
    public Object outline;

    public ShapeNode(Shape shape) {
        this.shape = shape;
    }

    /** Stand-in for Compose UI's Shape: the outline for a size (packed floats), direction and density. */
    public interface Shape {
        Object createOutline(long size, LayoutDirection direction, Object density);
    }
}
