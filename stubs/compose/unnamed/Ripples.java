package unnamed;

/** Stand-in for Material's ripple() under an invented name. */
public final class Ripples {
    private Ripples() {
    }

    public static RippleIndication create(boolean bounded, float radius, int defaults) {
        return new RippleIndication((defaults & 1) != 0 || bounded, (defaults & 2) != 0 ? Float.NaN : radius);
    }
}
