package unnamed;

/** Stands in for Compose's DelegatingNode: a node whose work is done by the chain of delegates starting at delegate. */
public class SemanticsNodeBase extends EventTarget {
    public EventTarget delegate;
    /** Delegates attached with attachListener, in order. */
    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();

    public void attachListener(Object node) {
        listeners.add(node);
    }
}
