package unnamed;

/** Stand-in for a one-shot posted runnable under an invented name: pending runs once (TaggedRunnable tag 12). */
public class Dispatch {
    public Runnable pending;
}
