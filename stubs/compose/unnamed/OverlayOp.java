package unnamed;

/** Stand-in for a pending change an OverlayBase applies in order (an insert or a removal). */
public interface OverlayOp {
}
