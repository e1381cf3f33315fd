package unnamed;

/** Stand-in for Compose UI's IntrinsicMeasureScope: where a modifier is asked for intrinsic sizes. */
public interface IntrinsicMeasureScope {
}
