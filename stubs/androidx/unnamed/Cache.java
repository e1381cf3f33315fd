package unnamed;

/**
 * Stand-in under an invented name for two library classes R8 gave one name: EmojiCompat's
 * MetadataRepo (the emoji typeface and its parsed metadata) and an LRU cache (storeEntry), also used as a holder of four values (first..fourth).
 */
public class Cache {
    public final android.graphics.Typeface typeface;
    public final Object metadata;

    public final java.util.LinkedHashMap entries = new java.util.LinkedHashMap(16, 0.75f, true);

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /** The LRU form, sized for capacity entries (no emoji typeface). */
    public Cache(int capacity) {
        this(null, null);
    }

    public Cache(android.graphics.Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public void storeEntry(CacheKey key, java.util.Map.Entry entry) {
        entries.put(key, entry);
    }

    /** As a back-input dispatcher (first: the holder, second: the DispatchQueue): removes an input from the queue. */
    public void detach(Object input, Object reason) {
        ((DispatchQueue) second).inputs.remove(input);
    }
}
