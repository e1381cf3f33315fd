package unnamed;

/** Stand-in for a Compose runtime counter under an invented name: an AtomicInteger whose bits 27-30 name its owner (MainActionTask tag 3). */
public final class AtomicState extends java.util.concurrent.atomic.AtomicInteger {
}
