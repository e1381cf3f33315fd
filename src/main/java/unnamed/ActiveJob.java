package unnamed;

/** The dialog for a saved location in one mode. */
public final class ActiveJob extends NetworkJob {
    public final ExclusiveRunner store;
    public final NetworkState location;
    public final NetworkMode mode;

    public ActiveJob(ExclusiveRunner store, NetworkState location, NetworkMode mode) {
        this.store = store;
        this.location = location;
        this.mode = mode;
    }
}
