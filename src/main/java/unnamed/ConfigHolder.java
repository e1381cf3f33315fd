/*
 * Holds either a single Config or a context, colour palette and two untyped values. Each
 * constructor fills one group and leaves every other field null, so readers must check which form
 * they were given.
 */
package unnamed;

public final class ConfigHolder {
    public final Config config;
    public final android.content.Context context;
    public final ColorPalette colors;
    public final Object first;
    public final Object second;

    public ConfigHolder(Config config) {
        this.config = config;
        this.context = null;
        this.colors = null;
        this.first = null;
        this.second = null;
    }

    /** The form ValueMapper kind 23 builds from the composition's context, colours and ConfigPair. */
    public ConfigHolder(android.content.Context context, ColorPalette colors, Object first, Object second) {
        this.config = null;
        this.context = context;
        this.colors = colors;
        this.first = first;
        this.second = second;
    }
}
