package unnamed;

/** Stand-in for Compose UI's Color companion constants: Unspecified (a colour with no value). */
public final class ColorValues {
    public static final long UNSPECIFIED = 16L;
    public static final int stable = 0;
}
