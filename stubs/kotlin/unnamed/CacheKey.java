package unnamed;

/** Stand-in for an LRU cache key under an invented name (DispatchRunnable 25). */
public final class CacheKey {
}
