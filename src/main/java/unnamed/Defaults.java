/*
 * Holds shared defaults created once at class load: a zero offset and a default options object.
 */
package unnamed;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final OffsetValue ZERO_OFFSET = Objects2.createOffset(0.0f, 0.0f, null, 7);
    public static final DefaultOptions DEFAULT_OPTIONS = new DefaultOptions();
}
