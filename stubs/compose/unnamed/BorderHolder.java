package unnamed;

/** Stand-in for Compose Material's border of a component; kept, not drawn. */
public final class BorderHolder {
    public final Object value;

    public BorderHolder(Object value) {
        this.value = value;
    }
}
