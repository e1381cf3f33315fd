package unnamed;

import java.text.BreakIterator;

/**
 * Stand-in for Compose foundation's selection adjustment helpers: snapping the ends of a selection
 * to boundaries (LEFT_SIDE: words, RIGHT_SIDE: paragraphs) and moving an anchor by characters.
 */
public final class SelectionHelpers {
    public static final Object LEFT_SIDE = "word";
    public static final Object RIGHT_SIDE = "paragraph";

    /** The selection with both ends snapped outward to the side's boundaries. */
    public static ComposeLambda resolveEdge(BidiContext context, Object side) {
        SelectableRange left = context.leftSide();
        SelectableRange right = context.rightSide();
        boolean crossed = context.getOrientation() == Crossing.CROSSED;
        int start = boundary(left.node.owner.owner.text, left.start, side, !crossed);
        int end = boundary(right.node.owner.owner.text, right.end, side, crossed);
        return new ComposeLambda(left.resolve(start), right.resolve(end), crossed);
    }

    /** The anchor moved to the word boundary around the selectable's raw offset, away from previous. */
    public static TextPosition resolveSide(BidiContext context, SelectableRange range, TextPosition previous) {
        String text = range.node.owner.owner.text;
        int raw = context.isRtl() ? range.start : range.end;
        boolean backwards = raw < previous.offset;
        return range.resolve(boundary(text, raw, LEFT_SIDE, backwards));
    }

    /** The anchor at a character offset in the range. */
    public static TextPosition resolveSpan(TextPosition anchor, SelectableRange range, int offset) {
        return range.resolve(offset);
    }

    private static int boundary(String text, int offset, Object side, boolean backwards) {
        if (text.isEmpty()) {
            return 0;
        }
        int at = Math.max(0, Math.min(offset, text.length()));
        if (side == RIGHT_SIDE) {
            if (backwards) {
                int i = text.lastIndexOf('\n', Math.max(0, at - 1));
                return i < 0 ? 0 : i + 1;
            }
            int i = text.indexOf('\n', at);
            return i < 0 ? text.length() : i;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        if (backwards) {
            return words.isBoundary(at) ? at : words.preceding(at);
        }
        return words.isBoundary(at) ? at : words.following(at);
    }
}
