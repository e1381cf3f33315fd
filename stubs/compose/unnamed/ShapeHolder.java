package unnamed;

/** Stand-in for Compose Material's shape of a component; kept, not drawn. */
public final class ShapeHolder {
    public final Object value;

    public ShapeHolder(Object value) {
        this.value = value;
    }
}
