package unnamed;

/** Stand-in for Compose Material's elevation of a component; kept, not drawn. */
public final class ElevationStyle {
    public final Object value;

    public ElevationStyle(Object value) {
        this.value = value;
    }
}
