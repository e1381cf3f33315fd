package unnamed;

/** Stand-in under an invented name for a collection over a backing list, iterated by ValueIterator kind 2. */
public class ChannelFlowSource implements Iterable {
    public final ValueList backing = new ValueList();

    @Override
    public java.util.Iterator iterator() {
        return new ValueIterator(this);
    }
}
