package unnamed;

/**
 * Stand-in for Compose UI's Modifier.Node: a link in a layout node's modifier chain with its kind
 * set and its children's aggregate kind set. The files read these under several names (kinds /
 * kindMask / flagsA; childKinds / aggregateMask / flagsB; parent / parentNode; next / nextNode);
 * this stand-in builds no chains (the renderer reads UiNodes), so the links stay empty.
 */
public class EventTarget {
    public int kinds;
    public int kindMask;
    public int flagsA;
    public int childKinds;
    public int aggregateMask;
    public int flagsB;
    public EventTarget parent;
    public EventTarget parentNode;
    public EventTarget next;
    public EventTarget nextNode;
    public EventTarget node = this;
    public boolean isAttached;
    public boolean needsUpdate;

    public void onNodeAttached() {
        isAttached = true;
    }

    /** Whether reads while drawing make the node draw again on change. */
    public boolean shouldAutoInvalidate() {
        return true;
    }

    /** Called when the node is reused for other content: cached state is dropped. */
    public void onReset() {
    }
}
