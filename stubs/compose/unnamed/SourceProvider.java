package unnamed;

/** Stand-in for the type a SourceHolder is passed as (its converter is read by its users); a pending removal of an OverlayBase. */
public interface SourceProvider extends OverlayOp {
}
