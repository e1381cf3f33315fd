package unnamed;

/** Stand-in for Compose foundation's selection CrossStatus: whether the selection's start lies after its end. */
public enum Orientation {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED
}
