package unnamed;

/** Stand-in for Compose UI's FocusRequester: a handle a focus target is bound to; focus moves are not shown. */
public final class FocusRequester {
    public boolean requested;

    public final void requestFocus() {
        this.requested = true;
    }
}
