package unnamed;

import android.os.Bundle;

/**
 * Stands in for androidx.savedstate.SavedStateRegistryController and the SavedStateRegistry it
 * holds (registry is this object): restores once, before the owner is started, from the bundle
 * under the registry's key, and writes back what was not consumed.
 */
public final class SavedStateController {
    public static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    public final RegistryHost host;
    public final SavedStateController registry = this;
    public Bundle restored;
    public boolean isRestored;
    public final java.util.LinkedHashMap providers = new java.util.LinkedHashMap();

    public SavedStateController(RegistryHost host) {
        this.host = host;
    }

    public final void performRestore(Bundle saved) {
        this.host.attach();
        if (this.host.owner.getLifecycle().state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("performRestore cannot be called when owner is STARTED");
        }
        if (this.isRestored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        this.restored = saved != null ? saved.getBundle(KEY) : null;
        this.isRestored = true;
    }

    public final void performSave(Bundle out) {
        Bundle bundle = new Bundle();
        if (this.restored != null) {
            bundle.putAll(this.restored);
        }
        for (Object entry : this.providers.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            bundle.putBundle((String) e.getKey(), ((dc0) e.getValue()).a());
        }
        if (!bundle.isEmpty()) {
            out.putBundle(KEY, bundle);
        }
    }

    /** registerSavedStateProvider: the provider's bundle is saved under key on every save. */
    public final void J(String key, dc0 provider) {
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        this.providers.put(key, provider);
    }
}
