package unnamed;

/** Stand-in for Compose Material's text style of a component; kept, not drawn. */
public final class TextStyleHolder {
    public final Object value;

    public TextStyleHolder(Object value) {
        this.value = value;
    }
}
