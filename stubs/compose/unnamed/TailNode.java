package unnamed;

/** Stands in for the sentinel node that ends a NodeChain. */
public final class TailNode extends EventTarget {
}
