package unnamed;

/** Stand-in for Compose foundation's SelectableInfo: one selectable text's layout and the anchor of an offset in it. */
public final class SelectableText {
    public final long selectableId;
    public final LineLayout lines;

    public SelectableText(long selectableId, LineLayout lines) {
        this.selectableId = selectableId;
        this.lines = lines;
    }

    /** anchorForOffset */
    public final Anchor getItem(int offset) {
        return new Anchor(offset, selectableId);
    }

    /** Stand-in for Selection.AnchorInfo: an offset in a selectable. */
    public static final class Anchor {
        public final int offset;
        public final long selectableId;

        public Anchor(int offset, long selectableId) {
            this.offset = offset;
            this.selectableId = selectableId;
        }
    }
}
