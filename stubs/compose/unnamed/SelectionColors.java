package unnamed;

/** Stand-in for Compose foundation's TextSelectionColors: handle and background colours, kept unused. */
public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }
}
