package unnamed;

/** Stands in for androidx.savedstate.SavedStateRegistryOwner (a LifecycleOwner with a registry). */
public interface RegistryOwner extends iv1 {
    SavedStateController getSavedStateRegistry();

    OwnerLifecycle getLifecycle();

    @Override
    default OwnerLifecycle g() {
        return getLifecycle();
    }
}
