/*
 * Presents the range [offset, offset + size) of a StateList as a mutable List view. Each read or
 * write adds offset to the index and forwards the call to the backing list. The view records the
 * backing list's modification count when it is created and after each of its own writes.
 * checkForComodification throws ConcurrentModificationException when that count differs, so a
 * change made to the backing list by any other route invalidates the view. retainAll writes its
 * filtered list back through the list's snapshot records rather than through the list's own
 * mutators.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, MutableListMarker {

    public final StateList backing;
    public final int offset;
    /**
     * This is the backing modification count the view last saw. Every write made through the view
     * refreshes it, while offset stays fixed and size is adjusted by hand.
     */
    public int expectedModCount;
    public int size;

    /**
     * Takes backing-list bounds, not view bounds: offset 2 and toIndex 5 give a three-element view
     * of backing indices 2 to 4. subList validates its bounds before calling this.
     */
    public SubListView(StateList backing, int offset, int toIndex) {
        this.backing = backing;
        this.offset = offset;
        this.expectedModCount = StateListSupport.modCount(backing);
        this.size = toIndex - offset;
    }

    public final void checkForComodification() {
        if (StateListSupport.modCount(this.backing) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean add(Object element) {
        // Appends at backing index offset + size. For a view of backing 2..4 that is index 5, just
        // after the view's last element and before whatever followed it.
        this.checkForComodification();
        int index = this.offset + this.size;
        this.backing.add(index, element);
        ++this.size;
        // Refreshing the count after its own write keeps the view's change from being taken as a
        // foreign one on the next call.
        this.expectedModCount = StateListSupport.modCount(this.backing);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        this.checkForComodification();
        int backingIndex = index + this.offset;
        StateList backing = this.backing;
        boolean success = this.backing.addAll(backingIndex, collection);
        // The size grows by the collection's size only when the backing list reports a change.
        if (success) {
            int oldSize = this.size;
            this.size = oldSize + collection.size();
            this.expectedModCount = StateListSupport.modCount(backing);
        }
        return success;
    }

    @Override
    public final boolean addAll(Collection elements) {
        // Appends by inserting at view index size.
        return this.addAll(this.size, elements);
    }

    @Override
    public final void add(int index, Object element) {
        this.checkForComodification();
        index += this.offset;
        StateList backing = this.backing;
        this.backing.add(index, element);
        ++this.size;
        this.expectedModCount = StateListSupport.modCount(backing);
    }

    /**
     * An empty view returns without the comodification check. Otherwise the backing range [offset,
     * offset + size) is removed.
     */
    @Override
    public final void clear() {
        if (this.size > 0) {
            this.checkForComodification();
            int start = this.offset;
            int end = this.size + start;
            StateList backing = this.backing;
            this.backing.removeRange(start, end);
            this.size = 0;
            this.expectedModCount = StateListSupport.modCount(backing);
        }
    }

    @Override
    public final boolean contains(Object element) {
        return this.indexOf(element) >= 0;
    }

    /**
     * Stops at the first element that is not in the view, and an empty collection counts as
     * contained. Each lookup is a linear scan, so the cost is the product of both sizes.
     */
    @Override
    public final boolean containsAll(Collection c) {
        boolean contained;
        if (c instanceof Collection && c.isEmpty()) {
            contained = true;
        } else {
            Iterator iterator = c.iterator();
            Object element;

            do {
                if (!iterator.hasNext()) {
                    contained = true;
                    return contained;
                }

                element = iterator.next();
            } while (this.contains(element));

            contained = false;
        }

        return contained;
    }

    /**
     * Checks for foreign changes first and then that the index lies within the view, so backing
     * elements outside the range cannot be read.
     */
    @Override
    public final Object get(int index) {
        this.checkForComodification();
        StateListSupport.checkIndex(index, this.size);
        return this.backing.get(this.offset + index);
    }

    /**
     * Scans backing indices upward from offset with null-safe equality and turns the first match
     * back into a view index. For example, a match at backing index 6 in a view at offset 4
     * returns 2.
     */
    @Override
    public final int indexOf(Object element) {
        this.checkForComodification();
        int start = this.offset;
        int end = this.size + start;
        Iterator iterator = RangeUtils.until(start, end).iterator();
        int i;
        do {
            kotlin.collections.IntIterator rangeIterator = (kotlin.collections.IntIterator) iterator;
            if (!rangeIterator.hasNext()) {
                return -1;
            }

            i = rangeIterator.nextInt();
        } while (!Intrinsics.areEqual(element, this.backing.get(i)));

        return i - this.offset;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    /**
     * Scans backward from the view's last backing index and stops at offset, so elements before
     * the view are never examined. An empty view returns -1 at once.
     */
    @Override
    public final int lastIndexOf(Object o) {
        this.checkForComodification();
        int start = this.offset;
        int i = this.size + start - 1;
        if (i >= start) {
            while (true) {
                if (Intrinsics.areEqual(o, this.backing.get(i))) {
                    return i - this.offset;
                }

                if (i == start) {
                    break;
                }

                --i;
            }
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    /**
     * The cursor starts one before index, so listIterator(0) starts at -1. The cursor is held in
     * an IntRef and handed to SubListIterator together with this view.
     */
    @Override
    public final ListIterator listIterator(int index) {
        this.checkForComodification();
        Ref.IntRef cursor = new Ref.IntRef();
        cursor.element = index - 1;
        return new SubListIterator(cursor, this);
    }

    /**
     * Removes backing element offset + index, then shrinks the view by one and records the new
     * count.
     */
    @Override
    public final Object remove(int index) {
        this.checkForComodification();
        index += this.offset;
        StateList backing = this.backing;
        Object removed = this.backing.remove(index);
        --this.size;
        this.expectedModCount = StateListSupport.modCount(backing);
        return removed;
    }

    @Override
    public final boolean remove(Object element) {
        int index = this.indexOf(element);
        if (index >= 0) {
            this.remove(index);
            return true;
        }

        return false;
    }

    /**
     * Removes one occurrence for each element of c, so a value repeated in the view survives
     * unless c repeats it as often. changed stays true once any removal succeeds.
     */
    @Override
    public final boolean removeAll(Collection c) {
        boolean changed = false;
        Iterator iterator = c.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (this.remove(element) || changed) {
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        this.checkForComodification();
        int start = this.offset;
        int end = this.size + start;
        StateList backing = this.backing;
        int oldSize = this.backing.size();

        // Retry until the filtered list is written back against an unchanged modification count.
        while (true) {
            StateListRecord head;
            int oldMod;
            ImmutableListValue root;
            // Reads the record's modification count and its immutable list together under the list
            // lock; the later write is checked against that count.
            synchronized (StateListSupport.lock) {
                head = backing.firstRecord;
                head.getClass();
                StateListRecord readable = (StateListRecord) SnapshotSupport.readable(head);
                oldMod = readable.modification;
                root = readable.list;
            }

            // Filters only [start, end) inside a builder copy of the whole immutable list, leaving
            // elements outside the view untouched.
            ListBuilder builder = root.builder();
            List range = builder.subList(start, end);
            range.retainAll(elements);

            ImmutableListValue updated = builder.build();
            // If filtering removed nothing, the built list equals the original and no write is
            // attempted.
            if (Intrinsics.areEqual(updated, root)) {
                break;
            }

            StateListRecord current = backing.firstRecord;
            current.getClass();
            SnapshotRef snapshot;
            boolean written;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.current();
                written = StateListSupport.tryUpdate((StateListRecord) SnapshotSupport.writable(current, backing, snapshot), oldMod, updated, true);
            }

            // The write is announced to the snapshot system whether or not tryUpdate succeeded. A
            // false result sends the loop back to re-read and re-filter the newest list.
            SnapshotSupport.notifyWrite(snapshot, backing);
            if (written) {
                break;
            }
        }

        // The number removed comes from the backing size before and after the write. For example,
        // 10 before and 7 after shrinks the view by 3.
        int removedItems = oldSize - this.backing.size();
        if (removedItems > 0) {
            this.expectedModCount = StateListSupport.modCount(this.backing);
            this.size -= removedItems;
        }

        return removedItems > 0;
    }

    /**
     * Checks the index against the view before checking for foreign changes. The size is
     * unchanged, but the count is refreshed because the backing set may change it.
     */
    @Override
    public final Object set(int index, Object element) {
        StateListSupport.checkIndex(index, this.size);
        this.checkForComodification();
        index += this.offset;
        StateList backing = this.backing;
        Object prev = this.backing.set(index, element);
        this.expectedModCount = StateListSupport.modCount(backing);
        return prev;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Bounds are relative to this view and become backing indices, so offset 3 with subList(1, 4)
     * gives backing indices 4..6. Writes through the new view change the backing count, and after
     * that this view's next checked call throws ConcurrentModificationException.
     */
    @Override
    public final List subList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
            Failures.raise("fromIndex or toIndex are out of bounds");
        }

        this.checkForComodification();
        int base = this.offset;
        return new SubListView(this.backing, fromIndex + base, toIndex + base);
    }

    @Override
    public final Object[] toArray() {
        return ArrayCopies.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ArrayCopies.toArray(this, array);
    }
}
