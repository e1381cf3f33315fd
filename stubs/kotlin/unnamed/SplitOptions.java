package unnamed;

/**
 * Stand-in under an invented name for two library classes R8 gave one name: the options Guava's
 * Splitter passes to its iterator (SplitterIterator takes and ignores them) and the ownership
 * token of a persistent-map builder (mj2, tag 6): a fresh token marks a new snapshot. Static
 * createTypeface is Compose text's platform typeface factory (CachingFontLoader).
 */
public final class SplitOptions {
    public final byte tag;

    public SplitOptions(byte tag) {
        this.tag = tag;
    }

    /** A platform typeface of the named family (null: the default) at a weight, italic when style is 1. */
    public static android.graphics.Typeface createTypeface(String family, FontWeight weight, int style) {
        android.graphics.Typeface base = family == null ? android.graphics.Typeface.DEFAULT : android.graphics.Typeface.create(family, android.graphics.Typeface.NORMAL);
        return android.graphics.Typeface.create(base, weight.weight, style == 1);
    }
}
