package unnamed;

/** Stand-in for Compose foundation's Selection.AnchorInfo: a text offset and the line it is on. */
public final class TextPosition {
    public final int offset;
    public final int lineIndex;

    public TextPosition(int offset, int lineIndex) {
        this.offset = offset;
        this.lineIndex = lineIndex;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextPosition && ((TextPosition) o).offset == offset && ((TextPosition) o).lineIndex == lineIndex;
    }

    @Override
    public int hashCode() {
        return offset * 31 + lineIndex;
    }
}
