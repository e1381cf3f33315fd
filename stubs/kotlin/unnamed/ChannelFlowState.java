package unnamed;

/** Stand-in under an invented name for a second collection over a backing list, iterated by ValueIterator kind 1. */
public class ChannelFlowState implements Iterable {
    public final ValueList backing = new ValueList();

    @Override
    public java.util.Iterator iterator() {
        return new ValueIterator(this);
    }
}
