package unnamed;

/** Stands in for a back callback registered for an owner through its link. */
public final class OwnerCallback {
    public final CallbackOwner owner;
    public final OwnerLink link;

    public OwnerCallback(CallbackOwner owner, OwnerLink link) {
        this.owner = owner;
        this.link = link;
    }
}
