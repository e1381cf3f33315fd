package unnamed;

import kotlin.jvm.internal.Ref;
import java.util.ListIterator;

/** Stand-in for Compose's SnapshotStateList sub-list iterator under an invented name: cursor holds the index before the next element of the view. */
public final class SubListIterator implements ListIterator {
    public final Ref.IntRef cursor;
    public final SubListView view;

    public SubListIterator(Ref.IntRef cursor, SubListView view) {
        this.cursor = cursor;
        this.view = view;
    }

    @Override
    public boolean hasNext() {
        return cursor.element < view.size() - 1;
    }

    @Override
    public Object next() {
        int index = cursor.element + 1;
        StateListSupport.checkIndex(index, view.size());
        cursor.element = index;
        return view.get(index);
    }

    @Override
    public boolean hasPrevious() {
        return cursor.element >= 0;
    }

    @Override
    public Object previous() {
        int index = cursor.element;
        StateListSupport.checkIndex(index, view.size());
        cursor.element = index - 1;
        return view.get(index);
    }

    @Override
    public int nextIndex() {
        return cursor.element + 1;
    }

    @Override
    public int previousIndex() {
        return cursor.element;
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
