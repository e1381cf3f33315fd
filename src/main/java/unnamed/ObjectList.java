/*
 * A growable array of objects with an explicit size, where capacity is the backing array's length.
 * Insertions call grow when needed, then shift the tail right with System.arraycopy before
 * writing. Removals shift the tail left and null the vacated slots so removed objects are no
 * longer referenced. asList lazily creates one ObjectListView and caches it. Indices are not
 * checked against size here: inserts need 0 ≤ index ≤ size and removals need index < size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectList implements RandomAccess {
    /**
     * Only the first size slots are live; the rest is spare capacity.
     */
    public Object[] elements;
    public int size;
    public ObjectListView asListView;

    /**
     * Uses the given array as initial storage and starts empty whatever it contains.
     */
    public ObjectList(Object[] elements) {
        this.elements = elements;
        this.size = 0;
    }

    /**
     * For example, insert(1, x) on [a, b, c] shifts b and c right, giving [a, x, b, c].
     */
    public final void insert(int index, Object element) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] array = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(array, index, array, index + 1, oldSize - index);
        }
        array[index] = element;
        this.size++;
    }

    public final void add(Object element) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] array = this.elements;
        int oldSize = this.size;
        array[oldSize] = element;
        this.size = oldSize + 1;
    }

    /**
     * Copies the first count elements of other into a gap opened at index; an empty other leaves
     * this list unchanged.
     */
    public final void addAll(int index, ObjectList other) {
        int count = other.size;
        if (count == 0) {
            return;
        }
        int newSize = this.size + count;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] array = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(array, index, array, index + count, oldSize - index);
        }
        System.arraycopy(other.elements, 0, array, index, count);
        this.size += count;
    }

    /**
     * Same as the ObjectList overload, but reads elements with list.get, so the list's own order
     * is kept.
     */
    public final void addAll(int index, List list) {
        if (list.isEmpty()) {
            return;
        }
        int count = list.size();
        int newSize = this.size + count;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] array = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(array, index, array, index + count, oldSize - index);
        }
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            array[index + i] = list.get(i);
        }
        this.size += count;
    }

    /**
     * Elements land in the collection's iteration order. Returns false, without changing anything,
     * only when the collection is empty.
     */
    public final boolean addCollection(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int count = collection.size();
        int newSize = this.size + count;
        if (this.elements.length < newSize) {
            grow(newSize);
        }
        Object[] array = this.elements;
        int oldSize = this.size;
        if (index != oldSize) {
            System.arraycopy(array, index, array, index + count, oldSize - index);
        }
        int position = 0;
        for (Object element : collection) {
            int next = position + 1;
            if (position < 0) {
                ActivityContract.throwIndexOverflow();
                throw null;
            }
            array[position + index] = element;
            position = next;
        }
        this.size += count;
        return true;
    }

    /**
     * Every call returns the same cached view.
     */
    public final List asList() {
        ObjectListView view = this.asListView;
        if (view == null) {
            view = new ObjectListView(this, (byte) 1);
            this.asListView = view;
        }
        return view;
    }

    /**
     * Nulls each live slot but keeps the array, so capacity is unchanged.
     */
    public final void clear() {
        Object[] array = this.elements;
        int oldSize = this.size;
        for (int i = 0; i < oldSize; i++) {
            array[i] = null;
        }
        this.size = 0;
    }

    public final boolean contains(Object element) {
        int last = this.size - 1;
        if (last >= 0) {
            // Stops at the first equal element and returns true; returns false after checking the
            // last index, or at once if the list is empty.
            for (int i = 0; !Intrinsics.areEqual(this.elements[i], element); i++) {
                if (i == last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int indexOf(Object element) {
        Object[] array = this.elements;
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (Intrinsics.areEqual(element, array[i])) {
                return i;
            }
        }
        return -1;
    }

    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Shifts the elements after index left by one and nulls the freed last slot.
     */
    public final Object removeAt(int index) {
        Object[] array = this.elements;
        Object removed = array[index];
        int oldSize = this.size;
        if (index != oldSize - 1) {
            int next = index + 1;
            System.arraycopy(array, next, array, index, oldSize - next);
        }
        array[--this.size] = null;
        return removed;
    }

    /**
     * Removes the half-open range [start, end). For example, with size 5, removeRange(1, 3) moves
     * elements 3 and 4 to slots 1 and 2, nulls slots 3 and 4, and sets size to 3.
     */
    public final void removeRange(int start, int end) {
        if (end > start) {
            int oldSize = this.size;
            if (end < oldSize) {
                Object[] array = this.elements;
                System.arraycopy(array, end, array, start, oldSize - end);
            }
            int currentSize = this.size;
            int newSize = currentSize - (end - start);
            int last = currentSize - 1;
            if (newSize <= last) {
                int i = newSize;
                while (true) {
                    this.elements[i] = null;
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
            this.size = newSize;
        }
    }

    /**
     * The new capacity is the larger of minCapacity and twice the length. For example, length 4
     * needing 5 becomes 8, and length 0 needing 1 becomes 1.
     */
    public final void grow(int minCapacity) {
        Object[] array = this.elements;
        int length = array.length;
        Object[] grown = new Object[Math.max(minCapacity, length * 2)];
        System.arraycopy(array, 0, grown, 0, length);
        this.elements = grown;
    }
}
