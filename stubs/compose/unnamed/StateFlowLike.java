package unnamed;

/** Stand-in for Compose's MutableState under another invented name (see MutableContent, LiveValue). */
public interface StateFlowLike extends a62 {
}
