package unnamed;

import java.util.Comparator;

/** The library's order (tags 10 and 11): by label as users compare labels, then by id. */
public final class EntryComparator implements Comparator {
    public final byte tag;

    public EntryComparator(byte tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object a, Object b) {
        Certificate first = (Certificate) a;
        Certificate second = (Certificate) b;
        int byLabel = IdGenerator.normalize(first.label).compareTo(IdGenerator.normalize(second.label));
        return byLabel != 0 ? byLabel : first.id.compareTo(second.id);
    }
}
