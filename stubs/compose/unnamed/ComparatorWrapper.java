package unnamed;

import java.util.Comparator;

/** Stands in for Kotlin comparators built around a node order: plain, or (tag 3) ties broken by node id. */
public final class ComparatorWrapper implements Comparator {
    public final Comparator inner;
    public final byte tag;

    public ComparatorWrapper(Comparator inner) {
        this.inner = inner;
        this.tag = 0;
    }

    public ComparatorWrapper(Comparator inner, byte tag) {
        this.inner = inner;
        this.tag = tag;
    }

    @Override
    public final int compare(Object first, Object second) {
        int order = inner.compare(first, second);
        if (order != 0 || tag != 3) {
            return order;
        }
        return Integer.compare(((TreeNode) first).key, ((TreeNode) second).key);
    }
}
