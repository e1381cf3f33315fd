/*
 * Keeps elements in the first size slots of content and, when full, grows the array to twice its
 * length plus one, where androidx grows it by half.
 */
package unnamed;

import java.util.Arrays;

/** Stand-in for androidx.collection's MutableObjectList under an invented name: a growable array list of size elements. */
public class ValueList {
    public Object[] content = new Object[16];
    public int size;

    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size);
        return content[index];
    }

    public Object first() {
        if (size == 0) {
            throw new java.util.NoSuchElementException("ObjectList is empty.");
        }
        return content[0];
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2 + 1);
        }
        content[size++] = element;
        return true;
    }

    public void addAll(ValueList elements) {
        for (int i = 0; i < elements.size; i++) {
            add(elements.content[i]);
        }
    }

    public Object removeAt(int index) {
        Object removed = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueList && Arrays.equals(Arrays.copyOf(content, size), Arrays.copyOf(((ValueList) other).content, ((ValueList) other).size));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(content, size));
    }

    @Override
    public String toString() {
        return Arrays.toString(Arrays.copyOf(content, size));
    }
}
