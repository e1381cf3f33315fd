package unnamed;

import java.util.Iterator;

/**
 * Each iterator() call returns a new RegexSplitIterator over the held source.
 */
public final class ChunkIterable implements Iterable, Marker {
    public final SourceHolder $this_chunked;

    public ChunkIterable(SourceHolder sourceHolder) {
        this.$this_chunked = sourceHolder;
    }

    @Override
    public final Iterator iterator() {
        return new RegexSplitIterator(this.$this_chunked);
    }
}
