package unnamed;

/** Holds the path a draw block fills (the outline content of a shape). */
public final class ContentHolder {
    public final Scroller content;

    public ContentHolder(Scroller content) {
        this.content = content;
    }
}
