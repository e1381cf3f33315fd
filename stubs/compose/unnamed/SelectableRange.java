package unnamed;

/**
 * Stand-in for Compose foundation's SelectableInfo: a selectable text (node.owner.owner.text) with
 * the raw start and end offsets of the gesture in it.
 */
public final class SelectableRange {
    public final Node node;
    public final int start;
    public final int end;

    public SelectableRange(String text, int start, int end) {
        this.node = new Node(text);
        this.start = start;
        this.end = end;
    }

    /** The anchor at offset: the offset and its line (counted by line breaks before it). */
    public final TextPosition resolve(int offset) {
        String text = node.owner.owner.text;
        int line = 0;
        for (int i = 0; i < Math.min(offset, text.length()); i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return new TextPosition(offset, line);
    }

    /** The selectable's layout node; owner.owner is its text layout. */
    public static final class Node {
        public final Owner owner;

        Node(String text) {
            this.owner = new Owner(text);
        }
    }

    public static final class Owner {
        public final TextHolder owner;

        Owner(String text) {
            this.owner = new TextHolder(text);
        }
    }

    public static final class TextHolder {
        public final String text;

        TextHolder(String text) {
            this.text = text;
        }
    }
}
