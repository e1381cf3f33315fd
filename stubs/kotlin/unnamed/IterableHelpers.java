package unnamed;

/**
 * Stand-in for kotlin.collections' collectionSizeOrDefault under another invented name; see
 * CollectionUtilExt.
 */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtilExt.capacity(items, defaultSize);
    }
}
