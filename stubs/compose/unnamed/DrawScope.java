package unnamed;

/** Stand-in for Compose UI's Placeable as the row/column layouts place it: its size, parent data and placed position. */
public class DrawScope {
    public int width;
    public int height;
    public int x;
    public int y;
    public Object parentData;

    public final Object parentData() {
        return parentData;
    }
}
