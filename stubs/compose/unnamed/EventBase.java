package unnamed;

/**
 * Stand-in for Compose UI's ModifierNodeElement: a modifier element that makes and updates its
 * Modifier.Node (EventTarget). The files name the two steps differently (create / createNode;
 * update / updateNode / copyTo / copyInto / handleEvent); each element overrides one name of each,
 * and the others lead to it.
 */
public abstract class EventBase extends ModifierElement {
    public EventBase() {
        super(PLAIN, 0.0F, 0.0F, false, true, null, null);
    }

    public EventTarget create() {
        return createNode();
    }

    public EventTarget createNode() {
        return new EventTarget();
    }

    public void update(EventTarget node) {
        updateNode(node);
    }

    public void updateNode(EventTarget node) {
        copyTo(node);
    }

    public void copyTo(EventTarget node) {
        copyInto(node);
    }

    public void copyInto(EventTarget node) {
        handleEvent(node);
    }

    public void handleEvent(EventTarget node) {
    }
}
