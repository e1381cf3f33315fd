/*
 * Immutable pairing of a width and channel count with two flags; the eight shared constants cover
 * both sizes, 976 with 3 channels and 1344 with 4, crossed with all four enabled and flagged
 * combinations.
 */
package unnamed;

public final class CodecProfile implements CodecProfileBase {
    public static final CodecProfile SMALL_LEGACY_ENABLED = new CodecProfile(976, 3, true, false), LARGE_LEGACY_ENABLED = new CodecProfile(1344, 4, true, false),
            SMALL_LEGACY_DISABLED = new CodecProfile(976, 3, false, false), LARGE_LEGACY_DISABLED = new CodecProfile(1344, 4, false, false),
            SMALL_ENABLED_FLAGGED = new CodecProfile(976, 3, true, true), LARGE_ENABLED_FLAGGED = new CodecProfile(1344, 4, true, true),
            SMALL_DISABLED_FLAGGED = new CodecProfile(976, 3, false, true), LARGE_DISABLED_FLAGGED = new CodecProfile(1344, 4, false, true);
    public final short width;
    public final byte channels;
    public final boolean enabled;
    public final boolean flagged;

    public CodecProfile(int width, int channels, boolean enabled, boolean flagged) {
        // Narrowed to short and byte, so values outside those ranges wrap; the constants' 1344 and
        // 4 fit easily.
        this.width = (short) width;
        this.channels = (byte) channels;
        this.enabled = enabled;
        this.flagged = flagged;
    }
}
