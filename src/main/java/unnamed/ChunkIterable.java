/*
 * Makes a DelimitedSequence iterable, giving each iterator() call a fresh RegexSplitIterator over
 * it, so the sequence can be traversed repeatedly.
 */
package unnamed;

import java.util.Iterator;

public final class ChunkIterable implements Iterable, Marker {
    public final DelimitedSequence $this_chunked;

    public ChunkIterable(DelimitedSequence sourceHolder) {
        this.$this_chunked = sourceHolder;
    }

    @Override
    public final Iterator iterator() {
        return new RegexSplitIterator(this.$this_chunked);
    }
}
