/*
 * Adapts a BaseStateRegistry into an owner that also exposes a saved-state registry and a
 * lifecycle. Saving, restoring, save checks and provider registration all go straight to the
 * wrapped registry. The saved-state controller and the lifecycle object are created on first use.
 * The constructor pulls any Bundle stored under the saved-state key out of the wrapped registry
 * and registers a provider back under the same key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwner implements StateRegistry, RegistryOwner {
    public OwnerLifecycle lifecycle;
    public final BaseStateRegistry delegate;
    public SavedStateController registryController;

    public SavedStateOwner(BaseStateRegistry stateRegistry) {
        this.delegate = stateRegistry;
        Object restored = stateRegistry.consumeRestored("androidx.savedstate.SavedStateRegistry");
        Bundle bundle;
        // A restored value that is not a Bundle, including null, is treated as nothing to restore.
        if (restored instanceof Bundle) {
            bundle = (Bundle) restored;
        } else {
            bundle = null;
        }
        // With a Bundle, the controller is built right away, so its restore sees the saved data
        // before any getSavedStateRegistry call.
        if (bundle != null && this.registryController == null) {
            RegistryHost registryHost = new RegistryHost(this, new ProviderLambda(this, (byte) 0));
            (this.registryController = new SavedStateController(registryHost)).performRestore(bundle);
        }
        stateRegistry.registerProvider("androidx.savedstate.SavedStateRegistry", new ProviderLambda(this, (byte) 29));
    }

    @Override
    public final RegistryEntry registerProvider(String key, Producer provider) {
        return this.delegate.registerProvider(key, provider);
    }

    @Override
    public final SavedStateController getSavedStateRegistry() {
        SavedStateController controller = this.registryController;
        // Without a restored Bundle, the controller is created on the first call and restored with
        // null.
        if (controller == null) {
            RegistryHost registryHost = new RegistryHost(this, new ProviderLambda(this, (byte) 0));
            controller = new SavedStateController(registryHost);
            this.registryController = controller;
            controller.performRestore(null);
        }
        // Returns the controller's registry field, cast back to the controller type, rather than
        // the controller object itself.
        return (SavedStateController) controller.registry;
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return this.delegate.canBeSaved(value);
    }

    @Override
    public final Map performSave() {
        return this.delegate.performSave();
    }

    @Override
    public final Object consumeRestored(String key) {
        return this.delegate.consumeRestored(key);
    }

    @Override
    public final OwnerLifecycle getLifecycle() {
        OwnerLifecycle ownerLifecycle = this.lifecycle;
        if (ownerLifecycle == null) {
            // Created on first request and then reused for the owner's lifetime.
            ownerLifecycle = new OwnerLifecycle(this, false);
            this.lifecycle = ownerLifecycle;
        }
        return ownerLifecycle;
    }
}
