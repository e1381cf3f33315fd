package unnamed;

/** Stand-in for Compose foundation's CrossStatus: whether a selection's start is after its end. */
public enum Crossing {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
