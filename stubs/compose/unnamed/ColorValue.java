package unnamed;

/**
 * Stand-in for Compose UI's Color: an sRGB colour packed as ARGB in the high 32 bits of a long.
 * Colours are kept, not drawn.
 */
public final class ColorValue {
    public static final long TRANSPARENT = 0L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The colour with alpha replaced (0..1). */
    public static long withAlpha(float alpha, long color) {
        long argb = color >>> 32;
        long a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return ((argb & 0xFFFFFFL) | a << 24) << 32;
    }

    /** The colour space a colour is in: sRGB for every colour here. */
    public static ColorSpaceRef colorSpace(long color) {
        return ColorSpaceRef.SRGB;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
