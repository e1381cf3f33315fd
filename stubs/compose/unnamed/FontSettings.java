package unnamed;

/** Stand-in for the platform font settings a font resolver reads: the weight adjustment (0 or Integer.MAX_VALUE = none). */
public final class FontSettings {
    public final int adjustment;

    public FontSettings(int adjustment) {
        this.adjustment = adjustment;
    }
}
