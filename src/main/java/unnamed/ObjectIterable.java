/*
 * Adapts a source object to an Iterator, chosen by kind: 0 wraps an Object array in ArrayIterator,
 * 1 asks a List for its iterator, and any other value casts the source itself to Iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ObjectIterable implements IterableSource {
    public final byte kind;
    public final Object source;

    public ObjectIterable(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                Object[] array = (Object[]) obj;
                return new ArrayIterator(array);
            case 1:
                return ((List) obj).iterator();
            default:
                // Every call here returns the same iterator object rather than a fresh one.
                return (Iterator) obj;
        }
    }
}
