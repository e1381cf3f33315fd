/*
 * Holds a singleton and the default channel buffer size, read once at class load from a system
 * property with default 64 and bounds 1 and 2147483646.
 */
package unnamed;

public final class ChannelDefaults {

    public static final ChannelDefaults INSTANCE;
    // Default channel buffer size, configurable through a system property
    public static final int DEFAULT_BUFFER;

    static {
        INSTANCE = new ChannelDefaults();
        long longSystemProperty =
                MathUtilKt.getLongSystemProperty(
                        "kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
        DEFAULT_BUFFER = (int) longSystemProperty;
    }
}
