package unnamed;

import java.text.BreakIterator;

/** Stand-in for Compose text's TextLayoutResult as selection reads it: word boundaries and line starts of laid-out text. */
public final class LineLayout {
    public final OffsetMap offsetMap;

    public LineLayout(OffsetMap offsetMap) {
        this.offsetMap = offsetMap;
    }

    /** getWordBoundary: the word around offset as a packed TextRange (start high, end low). */
    public final long lineRange(int offset) {
        String text = offsetMap.text;
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        int at = Math.max(0, Math.min(offset, text.length()));
        int start = words.isBoundary(at) ? at : words.preceding(at);
        int end = words.following(Math.max(0, at - 1));
        if (start == BreakIterator.DONE) {
            start = 0;
        }
        if (end == BreakIterator.DONE || end < at) {
            end = at;
        }
        return TextSelection.range(start, end);
    }

    public final int getLineStart(int line) {
        return offsetMap.lineStarts[line];
    }
}
