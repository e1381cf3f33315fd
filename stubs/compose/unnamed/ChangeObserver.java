package unnamed;

/** Stand-in for the R8-merged handle of a registration (tag 15: a snapshot apply observer in Registry.listeners); detach unregisters it. */
public final class ChangeObserver {
    public final Object target;
    public final byte tag;

    public ChangeObserver(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    public final void detach() {
        synchronized (Registry.lock) {
            java.util.ArrayList list = new java.util.ArrayList(Registry.listeners);
            list.remove(target);
            Registry.listeners = list;
        }
    }
}
