package unnamed;

/** Stand-in for Compose's AndroidComposeView (the layout owner) under an invented name: remeasures its root and checks semantics (TaggedRunnable tag 1). */
public class Owner {
    public static class Root {
        public int measures;

        public void remeasure(boolean force) {
            measures++;
        }
    }

    public final Root root = new Root();
    public boolean pendingCheck;
    public int semanticsChecks;

    public void checkSemantics() {
        semanticsChecks++;
    }

    /** Re-entered by its suspend frame SuspendContinuation3: completes with the value the frame was resumed with. */
    public Object resume(Object argument, SuspendContinuation3 frame) {
        frame.label &= Integer.MAX_VALUE;
        return frame.result;
    }
}
