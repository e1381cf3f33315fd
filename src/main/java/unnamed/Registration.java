/*
 * Holds a key with its content, tag and listener for a Registry. target and index are assigned
 * after construction, and release undoes the registration through whichever kind of target holds
 * it.
 */
package unnamed;

public final class Registration {
    public final Registry owner;
    public final Object key;
    public final ComposableContent first;
    public final ComposableContent second;
    public final Object tag;
    public final SuspendLambdaBase listener;
    public final ComposableContent last;
    public int index;

    public Object target;

    public Registration(Registry owner, Object key, ComposableContent first, ComposableContent second, Object tag, SuspendLambdaBase listener, ComposableContent last) {
        this.owner = owner;
        this.key = key;
        this.first = first;
        this.second = second;
        this.tag = tag;
        this.listener = listener;
        this.last = last;
        // Stays -1 until a position is assigned.
        this.index = -1;
    }

    /**
     * A MultiTarget removes the entry at index using the owner's generation, and a ReleaseHandle
     * is released. Any other target, including null, is left untouched.
     */
    public final void release() {
        Object target = this.target;
        if (target instanceof MultiTarget) {
            ((MultiTarget) target).removeAt(this.index, this.owner.generation);
            return;
        }
        ReleaseHandle handle;
        if (target instanceof ReleaseHandle) {
            handle = (ReleaseHandle) target;
        } else {
            handle = null;
        }
        if (handle != null) {
            handle.release();
        }
    }
}
