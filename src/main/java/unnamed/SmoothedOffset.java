/*
 * Places a popup using its anchor bounds, an offset read from an OffsetSource, and an alignment
 * computed from the popup size and layout direction. The offset read on each call is kept in
 * lastOffset for the next call.
 */
package unnamed;

public final class SmoothedOffset implements PopupPlacer {
    public final PlacementAlign sourcePlacement;
    public final OffsetSource providerOffsetSmoothingFactor;
    public long lastOffset;

    public SmoothedOffset(PlacementAlign sourcePlacement, OffsetSource providerOffsetSmoothingFactor) {
        this.sourcePlacement = sourcePlacement;
        this.providerOffsetSmoothingFactor = providerOffsetSmoothingFactor;
        lastOffset = 0L;
    }

    @Override
    public final long place(PixelBounds bounds, long windowSize, LayoutDirection direction, long popupSize) {
        long offset = providerOffsetSmoothingFactor.current();
        // An unspecified offset falls back to the last known one
        if ((0x7fffffff7fffffffL & offset) == 9205357640488583168L) {
            offset = lastOffset;
        }
        lastOffset = offset;
        long aligned = this.sourcePlacement.align(popupSize, 0L, direction);
        int left = bounds.left;
        // left goes in the high 32 bits and top in the low 32. top is masked so a negative value
        // does not sign-extend over left. For example, left 5 and top 7 give (5 << 32) | 7.
        return uj1.c(uj1.c(bounds.top & 0xffffffffL | (long) left << 32, OffsetMath.toIntOffset(offset)), aligned);
    }
}
