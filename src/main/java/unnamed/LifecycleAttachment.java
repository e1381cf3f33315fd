/*
 * Links a tagged registration to a lifecycle. attach registers itself with the lifecycle and
 * passes its tag and a dc0 listener from config to the service. ON_DESTROY resets the flag and
 * passes the attachment to owner.g().f, so attach can run again.
 */
package unnamed;

public final class LifecycleAttachment implements gv1, AutoCloseable {
    public final uy2 config;
    public final String tag;
    public boolean attached;

    public final void attach(SavedStateController service, OwnerLifecycle lifecycle) {
        service.getClass();
        lifecycle.getClass();
        // A second attach before ON_DESTROY goes to failState and does not register anything.
        if (!attached) {
            attached = true;
            lifecycle.a(this);
            dc0 msgListener = (dc0) config.a.J0;
            service.J(tag, msgListener);
            return;
        }
        Preconditions.failState("Already attached to lifecycleOwner");
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(iv1 owner, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            attached = false;
            owner.g().f(this);
        }
    }

    public LifecycleAttachment(String str, uy2 uy2) {
        this.tag = str;
        this.config = uy2;
    }
}
