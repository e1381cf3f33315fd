package unnamed;

/** Stand-in for Compose foundation's RoundedCornerShape, by its corner size in dp; kept, not drawn. */
public final class CornerShape implements ShapeProvider {
    public final float radius;

    public CornerShape(byte radius) {
        this.radius = radius;
    }
}
