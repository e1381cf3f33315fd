package unnamed;

/**
 * Stand-in for Compose UI's EditingBuffer: the text being edited, its selection and its IME
 * composition (-1 when there is none).
 */
public final class EditBuffer {
    public final StringBuilder content;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(String text, int selectionStart, int selectionEnd) {
        this.content = new StringBuilder(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /** Replaces [start, end) with text; the cursor lands after it and the composition ends. */
    public final void replace(int start, int end, String text) {
        int from = Math.min(start, end);
        this.content.replace(from, Math.max(start, end), text);
        this.selectionStart = from + text.length();
        this.selectionEnd = this.selectionStart;
        this.compositionStart = -1;
        this.compositionEnd = -1;
    }

    public final void setComposition(int start, int end) {
        this.compositionStart = start;
        this.compositionEnd = end;
    }

    public final void setSelection(int start, int end) {
        this.selectionStart = start;
        this.selectionEnd = end;
    }
}
