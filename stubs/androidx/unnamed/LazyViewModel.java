package unnamed;

import java.util.HashMap;

import kotlin.Lazy;

/**
 * Stands in for androidx.lifecycle.ViewModelLazy (by viewModels()): on first read the model is
 * taken from the store, or made by the factory with the extras and kept in the store under the
 * class's default key.
 */
public final class LazyViewModel implements Lazy<Object> {
    public KClassRef modelClass;
    public Task storeSource;
    public Task factorySource;
    public Task extrasSource;
    public Object cached;

    @Override
    public final Object getValue() {
        Object model = this.cached;
        if (model == null) {
            HashMap store = (HashMap) this.storeSource.invoke();
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + this.modelClass.jClass.getCanonicalName();
            model = store.get(key);
            if (!this.modelClass.jClass.isInstance(model)) {
                model = ((BaseComponentActivity) this.factorySource.invoke()).create(this.modelClass.jClass, this.extrasSource.invoke());
                store.put(key, model);
            }
            this.cached = model;
        }
        return model;
    }

    @Override
    public final boolean isInitialized() {
        return this.cached != null;
    }
}
