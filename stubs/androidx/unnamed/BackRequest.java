package unnamed;

/** Stands in for a back handler registration: its callback and the owner that keeps it. */
public final class BackRequest {
    public Object callback;
    public CallbackOwner owner;
}
