package unnamed;

/** Stand-in for an R8-merged lambda of the font resolver (tag 16: the resolver's cache-clearing callback); kept, not run. */
public final class FontCacheWatcher {
    public final Object owner;
    public final byte tag;

    public FontCacheWatcher(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }
}
