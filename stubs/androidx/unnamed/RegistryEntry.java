package unnamed;

/** Stands in for SaveableStateRegistry.Entry: unregister drops this provider from its registry. */
public final class RegistryEntry {
    public final BaseStateRegistry registry;
    public final String key;
    public final Producer provider;

    public RegistryEntry(BaseStateRegistry registry, String key, Producer provider) {
        this.registry = registry;
        this.key = key;
        this.provider = provider;
    }

    public final void unregister() {
        java.util.List list = (java.util.List) this.registry.providers.get(this.key);
        if (list != null && list.remove(this.provider) && list.isEmpty()) {
            this.registry.providers.remove(this.key);
        }
    }
}
