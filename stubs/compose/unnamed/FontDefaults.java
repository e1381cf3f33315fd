package unnamed;

/** Stand-in for Compose text's shared typeface cache: its lock (first) and the cache (second). */
public final class FontDefaults {
    public static final ValuePair sharedCache = new ValuePair(new CaptureHelper(), new TypefaceLruCache(16));
}
