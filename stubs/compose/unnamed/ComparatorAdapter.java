package unnamed;

import java.util.Comparator;

/** Kind 2: a Comparator made from a two-argument function answering an Integer. */
public final class ComparatorAdapter implements Comparator {
    public final BinaryFunction compare;
    public final byte kind;

    public ComparatorAdapter(BinaryFunction compare, byte kind) {
        this.compare = compare;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Integer) compare.invoke(first, second)).intValue();
    }
}
