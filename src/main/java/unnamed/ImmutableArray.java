/*
 * Fixed-size read-only list backed by a given object array and a length. The backing array itself
 * is exposed with offset zero, so callers can read it without copying. Only the first length slots
 * count, and get rejects indexes outside that range as well as null elements.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArray extends ReadOnlyList {
    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);
    public final transient int length;
    public final transient Object[] elements;

    public ImmutableArray(int length, Object[] objects) {
        this.elements = objects;
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        return Objects.requireNonNull(elements[index]);
    }

    @Override
    public int copyInto(Object[] dest) {
        // dest must hold at least length slots; the returned count tells the caller how many slots
        // were filled.
        System.arraycopy(elements, 0, dest, 0, this.length);
        return length;
    }

    @Override
    public Object[] internalArray() {
        return elements;
    }

    @Override
    public int internalLength() {
        return length;
    }

    @Override
    public int internalOffset() {
        return 0;
    }
}
