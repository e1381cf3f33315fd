package unnamed;

/** Stand-in for a Compose requester handle (the older form of NodeRequester) bound to at most one attached node. */
public final class LinkedNode {
    public LinkedNodeImpl owner;
    public Object next;
    public Task disposable;
    public Object size;
}
