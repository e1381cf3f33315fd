package unnamed;

/** Stand-in for Compose's CompositionContext as the parent a hosted view composes under: a mark, no members called. */
public interface CompositionParent {
}
