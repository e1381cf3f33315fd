// Stands in for Compose's IntervalList.Interval: a run of positions from start, size long, with
// its content (item).
package unnamed;

public final class Segment {
    public final int start;
    public final int size;
    public final Closeable item;

    public Segment(int start, int size, Closeable item) {
        this.start = start;
        this.size = size;
        this.item = item;
    }
}
