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
}
