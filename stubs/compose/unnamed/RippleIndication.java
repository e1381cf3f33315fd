package unnamed;

/** Stand-in for Material's ripple indication under an invented name; taken and left unused by the renderer. */
public final class RippleIndication {
    public final boolean bounded;
    public final float radius;

    public RippleIndication(boolean bounded, float radius) {
        this.bounded = bounded;
        this.radius = radius;
    }
}
