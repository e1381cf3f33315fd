package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for Compose text's typeface request cache: the most recently used results up to a count. */
public final class TypefaceLruCache {
    public final Object lock = new Object();
    public final Store store = new Store();
    public final int maxSize;
    public int size;

    public TypefaceLruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public final LoadedFont get(FontKey key) {
        synchronized (lock) {
            return (LoadedFont) store.entries.get(key);
        }
    }

    public final void put(FontKey key, LoadedFont value) {
        synchronized (lock) {
            if (store.entries.put(key, value) == null) {
                size++;
            }
            while (size > maxSize) {
                store.entries.remove(store.entries.keySet().iterator().next());
                size--;
            }
        }
    }

    /** The entries in access order (least recently used first). */
    public static final class Store {
        public final LinkedHashMap entries = new LinkedHashMap(16, 0.75f, true);
    }
}
