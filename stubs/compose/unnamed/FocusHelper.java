package unnamed;

/** Stand-in for a focus request effect (LaunchedEffect { requester.requestFocus() } when asked): focus is not shown here. */
public final class FocusHelper {
    public static void requestFocus(tn3 target, boolean request, Object composer, int changed) {
        if (request) {
            target.requested = true;
        }
    }

    /** The focused view's bounds relative to the host view, as a Rect (Message). */
    public static Message createMessage(android.view.View focused, android.view.View host) {
        int[] a = new int[2];
        int[] b = new int[2];
        focused.getLocationInWindow(a);
        host.getLocationInWindow(b);
        float left = a[0] - b[0];
        float top = a[1] - b[1];
        return new Message(left, top, left + focused.getWidth(), top + focused.getHeight());
    }
}
