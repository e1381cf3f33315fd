// Stands in for BouncyCastle's Arrays.Iterator over the elements of an ASN.1 set.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator {
    public final Object[] items;
    public int position;

    public ElementIterator(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.items.length;
    }

    @Override
    public Object next() {
        if (this.position >= this.items.length) {
            throw new NoSuchElementException("Out of elements: " + this.position);
        }
        return this.items[this.position++];
    }
}
