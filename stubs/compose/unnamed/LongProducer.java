package unnamed;

/** Stand-in for Compose's ColorProducer-like fun interface under an invented name: a packed value on demand. */
public interface LongProducer {
    long produce();
}
