// Stands in for Compose's LazyLayoutIntervalContent.Interval: the interval's content (its key provider).
package unnamed;

public class Closeable {
    public Object content;
}
