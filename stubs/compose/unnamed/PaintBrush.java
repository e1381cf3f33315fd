package unnamed;

/** Stand-in for Compose UI's Brush (a SolidColor here): what a stroke or fill is painted with; kept, not drawn. */
public class PaintBrush extends Layout {
    public final long color;

    public PaintBrush(long color) {
        this.color = color;
    }
}
