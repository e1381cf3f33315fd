package unnamed;

/** A count of work still running. */
public final class Counter extends java.util.concurrent.atomic.AtomicInteger {
}
