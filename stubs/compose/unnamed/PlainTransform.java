package unnamed;

/** Stand-in for Compose UI's VisualTransformation.None: the text as it is. */
public final class PlainTransform implements TextTransform {
    @Override
    public final EditorState apply(AnnotatedString text) {
        return new EditorState(text);
    }
}
