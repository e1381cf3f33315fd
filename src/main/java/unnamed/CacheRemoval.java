/*
 * A no-argument task that, when shouldRemove is true, deletes cacheKey from its owner's KeyedCache
 * while holding that cache's lock, and otherwise does nothing; it returns Unit either way.
 */
package unnamed;

import kotlin.Unit;

public final class CacheRemoval extends LambdaBase implements Task {
    public final boolean shouldRemove;
    public final CacheOwner owner;
    public final String cacheKey;

    public CacheRemoval(boolean shouldRemove, CacheOwner owner, String cacheKey) {
        super(0);
        this.shouldRemove = shouldRemove;
        this.owner = owner;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object invoke() {
        if (this.shouldRemove) {
            CacheOwner owner = this.owner;
            String key = this.cacheKey;
            // The owner's store is cast, so a store of any other type fails here with
            // ClassCastException.
            KeyedCache store = (KeyedCache) owner.store;
            synchronized (store.lock) {
                store.entries.remove(key);
            }
        }
        return Unit.INSTANCE;
    }
}
