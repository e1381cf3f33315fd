package unnamed;

/** Stand-in for a focus request effect (LaunchedEffect { requester.requestFocus() } when asked): focus is not shown here. */
public final class FocusHelper {
    public static void requestFocus(tn3 target, boolean request, Object composer, int changed) {
        if (request) {
            target.requested = true;
        }
    }
}
