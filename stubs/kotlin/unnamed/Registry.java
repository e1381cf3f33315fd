package unnamed;

/** Stand-in for a map of disposable registrations under an invented name (TaggedRunnable tag 19). */
public class Registry extends java.util.HashMap {

    // The global snapshot apply observers (Snapshot.registerApplyObserver), merged under this name.
    public static final Registry INSTANCE = new Registry();
    public static final Object lock = new Object();
    public static java.util.List listeners = java.util.Collections.emptyList();

    /** Advances the global snapshot before an observer is added: one global state here, nothing to advance. */
    public static void attach(Registry registry) {
    }
}
