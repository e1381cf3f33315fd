package unnamed;

/** Stand-in for Compose's IntrinsicMinMax (one of R8's copies): which intrinsic size is asked for. */
public enum IntrinsicBound2 {
    Min,
    Max
}
