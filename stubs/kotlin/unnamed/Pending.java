package unnamed;

/** Stand-in for a holder of a coroutine Job under an invented name: value is the Job to cancel (TaggedRunnable tag 4). */
public class Pending {
    public Object value;
}
