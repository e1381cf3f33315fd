package unnamed;

/** A location whose connection failed, shown as a card offering to retry. */
public final class FailedJob extends NetworkJob {
    public final NetworkState location;

    public FailedJob(NetworkState location) {
        this.location = location;
    }
}
