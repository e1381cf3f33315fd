package unnamed;

import java.util.Collection;

/**
 * Stand-in for kotlin.collections' collectionSizeOrDefault under an invented name: the size of a
 * collection, or the default for any other iterable.
 */
public final class CollectionUtilExt {
    private CollectionUtilExt() {
    }

    public static int capacity(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int capacityFor(Iterable items, int defaultSize) {
        return capacity(items, defaultSize);
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return capacity(items, defaultSize);
    }
}
