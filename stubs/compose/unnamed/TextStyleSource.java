package unnamed;

/** Stand-in for the style a text range is drawn with (colour, decoration); kept, not drawn. */
public final class TextStyleSource {
    public final long color;

    public TextStyleSource(long color) {
        this.color = color;
    }
}
