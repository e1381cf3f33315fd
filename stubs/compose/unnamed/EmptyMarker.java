package unnamed;

/**
 * Stand-in for an R8-merged class of tagged singletons: the tag says which one. 0: Compose's
 * Composer.Empty (EmptyHolder.EMPTY, the composer's empty slot); 17: ContentScale.Fit
 * (computeScale); 20: BouncyCastle's DefaultJcaJceHelper (no members called).
 */
public final class EmptyMarker {
    public final byte tag;

    public EmptyMarker(byte tag) {
        this.tag = tag;
    }

    /** ContentScale.Fit: the one factor that fits src (packed float sizes) inside dst, for both axes. */
    public final long computeScale(long src, long dst) {
        float scale = Math.min(Float.intBitsToFloat((int) (dst >> 32)) / Float.intBitsToFloat((int) (src >> 32)),
                Float.intBitsToFloat((int) dst) / Float.intBitsToFloat((int) src));
        long bits = Float.floatToRawIntBits(scale) & 4294967295L;
        return (bits << 32) | bits;
    }

    @Override
    public String toString() {
        return tag == 0 ? "Empty" : "EmptyMarker(" + tag + ")";
    }
}
