/*
 * Task that picks a selectable item at one edge of the line holding pageIndex. It reads a line
 * number from the lazy value and clamps the line's start and end offsets to that line. It then
 * returns the item at whichever edge is not scrollOffset. When neither edge matches, the position
 * of pageIndex, flipped by RTL xor crossed orientation, decides the edge.
 */
package unnamed;

public final class PagerIndexCalculator implements Task {
    public final SelectableText scaler;
    public final int pageIndex;
    public final int scrollOffset;
    public final LayoutState layout;
    public final kotlin.Lazy densityValue;

    public PagerIndexCalculator(SelectableText event, int i, int i2, LayoutState layoutState, kotlin.Lazy liveNumber) {
        this.scaler = event;
        this.pageIndex = i;
        this.scrollOffset = i2;
        this.layout = layoutState;
        this.densityValue = liveNumber;
    }

    @Override
    public final Object invoke() {
        int intValue = ((Number) this.densityValue.getValue()).intValue();
        boolean isRtl = this.layout.isRtl();
        boolean crossed = this.layout.getDirection() == Orientation.CROSSED;
        LineLayout lineLayout = this.scaler.lines;
        int i = this.pageIndex;
        long lineRange = lineLayout.lineRange(i);
        OffsetMap offsetMap = lineLayout.offsetMap;
        int defaultSelection = TextSelection.DEFAULT;
        int i2 = (int) (lineRange >> 32);
        int i3 = offsetMap.size;
        // When the start offset lies on a different line, it is replaced by that line's start, or
        // by the last line's start when the number is past the end.
        if (offsetMap.valueAt(i2) != intValue) {
            i2 = intValue >= i3 ? lineLayout.getLineStart(i3 - 1) : lineLayout.getLineStart(intValue);
        }
        int i4 = (int) (lineRange & 4294967295L);
        if (offsetMap.valueAt(i4) != intValue) {
            // The end offset is corrected the same way, using the line's end index.
            i4 = intValue >= i3 ? offsetMap.indexAt(i3 - 1, false) : offsetMap.indexAt(intValue, false);
        }
        if (i2 == this.scrollOffset) {
            return this.scaler.getItem(i4);
        }
        if (i4 == this.scrollOffset) {
            return this.scaler.getItem(i2);
        }
        // Unflipped, an index at or past the start picks the end, e.g. i=5 with start 3 gives the
        // end. Flipped, only an index past the end picks the end.
        return this.scaler.getItem(((isRtl ^ crossed) ? i > i4 : i >= i2) ? i4 : i2);
    }
}
