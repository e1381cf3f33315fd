// Stands in for the androidx owner of a KeyedCache (store).
package unnamed;

public final class CacheOwner {
    public final Object store = new KeyedCache();
}
