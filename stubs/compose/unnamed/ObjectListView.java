package unnamed;

import java.util.AbstractList;

/** Stand-in for androidx.collection's List view of a MutableObjectList (tag 1: the whole list). */
public final class ObjectListView extends AbstractList implements java.util.RandomAccess {
    public final ObjectList list;
    public final byte tag;

    public ObjectListView(ObjectList list, byte tag) {
        this.list = list;
        this.tag = tag;
    }

    /**
     * This always indexes the whole list, whatever the tag says, and gives no sublist view with
     * offset bounds.
     */
    @Override
    public Object get(int index) {
        if (index < 0 || index >= list.size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + list.size);
        }
        return list.elements[index];
    }

    @Override
    public int size() {
        return list.size;
    }

    @Override
    public Object set(int index, Object element) {
        Object old = get(index);
        list.elements[index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        list.insert(index, element);
    }

    @Override
    public Object remove(int index) {
        get(index);
        return list.removeAt(index);
    }
}
