package unnamed;

import java.util.AbstractList;

/**
 * Stand-in for Guava's ImmutableList under an invented name: a read-only list whose elements may
 * sit in a shared backing array (internalArray from internalOffset, internalLength long).
 */
public abstract class ReadOnlyList extends AbstractList {
    public abstract int copyInto(Object[] dest);

    public abstract Object[] internalArray();

    public abstract int internalLength();

    public abstract int internalOffset();
}
