package unnamed;

/** Stand-in for a Compose requester handle (BringIntoViewRequester-like) bound to at most one attached node. */
public final class NodeRequester {
    public RequesterNode attachedNode;
    public Object pendingValue;
    public Object attachedValue;
    public Task action;
}
