package unnamed;

/** Stand-in for Compose's IntrinsicWidthHeight (one of R8's copies): which dimension is asked for. */
public enum IntrinsicDimension3 {
    Width,
    Height
}
