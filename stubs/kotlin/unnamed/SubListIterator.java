package unnamed;

import java.util.ListIterator;

/** Stand-in for Compose's SnapshotStateList sub-list iterator under an invented name: cursor holds the index before the next element of the view. */
public final class SubListIterator implements ListIterator {
    public final IntRef cursor;
    public final SubListView view;

    public SubListIterator(IntRef cursor, SubListView view) {
        this.cursor = cursor;
        this.view = view;
    }

    @Override
    public boolean hasNext() {
        return cursor.value < view.size() - 1;
    }

    @Override
    public Object next() {
        int index = cursor.value + 1;
        StateListSupport.checkIndex(index, view.size());
        cursor.value = index;
        return view.get(index);
    }

    @Override
    public boolean hasPrevious() {
        return cursor.value >= 0;
    }

    @Override
    public Object previous() {
        int index = cursor.value;
        StateListSupport.checkIndex(index, view.size());
        cursor.value = index - 1;
        return view.get(index);
    }

    @Override
    public int nextIndex() {
        return cursor.value + 1;
    }

    @Override
    public int previousIndex() {
        return cursor.value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
