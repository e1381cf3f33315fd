package unnamed;

import java.util.Collection;

/**
 * Stand-in for kotlin.jvm.internal.CollectionToArray under an invented name: toArray for a
 * Kotlin collection. Hands on to kotlin-stdlib.
 */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static Object[] toArray(Collection collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    public static Object[] toArray(Collection collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }
}
