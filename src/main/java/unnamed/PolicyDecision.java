package unnamed;

/** A RetryPolicy's answer for the first attempt and for the later ones. */
public enum PolicyDecision {
    ON_FIRST,
    ON_LATER
}
