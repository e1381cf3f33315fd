package unnamed;

/** Stands in for androidx.savedstate's SavedStateRegistryImpl host part: the owner and its one-time attach hook. */
public final class RegistryHost {
    public final RegistryOwner owner;
    public final Producer onAttach;
    public boolean attached;

    public RegistryHost(RegistryOwner owner, Producer onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    public final void attach() {
        if (!this.attached) {
            this.attached = true;
            this.onAttach.invoke();
        }
    }
}
