package unnamed;

/**
 * Stand-in under an invented name for two library internals R8 gave one name: Guava's Splitter
 * (strategy read by SplitterIterator) and a kotlin-stdlib Sequence builder whose suspend step
 * awaitNext is re-entered with its frame and completes with the value the frame was resumed with.
 */
public class StringSplitter {
    public Object strategy;

    public Object awaitNext(SuspendingCallContinuation frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.value;
    }
}
