package unnamed;

/** Stand-in for a Compose composition-local default store (DefaultLocalValue kind 25): values by key. */
public final class ValueStore {
    public final java.util.HashMap values = new java.util.HashMap();
}
