package unnamed;

/** Stand-in for a deferred start under an invented name (TaggedRunnable tag 20). */
public class Starter {
    public boolean started;

    public void start() {
        started = true;
    }
}
