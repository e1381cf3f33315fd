package unnamed;

/** Stand-in for Compose UI's Dp as a boxed value. */
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }
}
