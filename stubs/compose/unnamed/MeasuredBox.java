package unnamed;

/** Stand-in for Compose UI's Placeable as a layout block gets it: its measured width and height. */
public final class MeasuredBox {
    public final int width;
    public final int height;

    public MeasuredBox(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
