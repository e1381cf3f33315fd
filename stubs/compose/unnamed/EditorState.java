package unnamed;

/** Stand-in for Compose UI's TransformedText: the text a field shows after its visual transformation. */
public final class EditorState {
    public final AnnotatedString text;

    public EditorState(AnnotatedString text) {
        this.text = text;
    }
}
