package unnamed;

/** Stand-in for Compose text's MultiParagraph line table: the line of an offset and where each line ends. */
public final class OffsetMap {
    public final String text;
    public final int[] lineStarts;
    public final int size;

    public OffsetMap(String text, int[] lineStarts) {
        this.text = text;
        this.lineStarts = lineStarts;
        this.size = lineStarts.length;
    }

    /** getLineForOffset */
    public final int valueAt(int offset) {
        int line = 0;
        while (line + 1 < size && lineStarts[line + 1] <= offset) {
            line++;
        }
        return line;
    }

    /** getLineEnd; visibleEnd leaves out the line's trailing white space. */
    public final int indexAt(int line, boolean visibleEnd) {
        int end = line + 1 < size ? lineStarts[line + 1] : text.length();
        while (visibleEnd && end > lineStarts[line] && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return end;
    }
}
