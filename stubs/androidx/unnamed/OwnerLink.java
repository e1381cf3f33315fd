package unnamed;

/** Stands in for the link from a back-callback owner to its next input. */
public final class OwnerLink {
    public final CallbackOwner owner;
    public final Object next;

    public OwnerLink(CallbackOwner owner, Object next) {
        this.owner = owner;
        this.next = next;
    }
}
