package unnamed;

import android.os.Bundle;

/**
 * Lambdas of a saved-state owner: kind 0 is the registry's attach hook (the owner must still be
 * initializing), kind 29 saves the owner's registry into a Bundle for the composition's registry.
 */
public final class ProviderLambda implements Producer {
    public final SavedStateOwner owner;
    public final byte kind;

    public ProviderLambda(SavedStateOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            if (this.owner.getLifecycle().state != LifecycleState.INITIALIZED) {
                throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
            }
            return kotlin.Unit.INSTANCE;
        }
        Bundle bundle = new Bundle();
        this.owner.getSavedStateRegistry().performSave(bundle);
        return bundle;
    }
}
