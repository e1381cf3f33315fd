package unnamed;

/** Stand-in for androidx.collection's MutableObjectList used as a stack of tasks: add, isEmpty, removeLast. */
public final class TaskStack {
    public final java.util.ArrayList items = new java.util.ArrayList();

    public final void add(Object item) {
        items.add(item);
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    public final Object removeLast() {
        return items.remove(items.size() - 1);
    }
}
