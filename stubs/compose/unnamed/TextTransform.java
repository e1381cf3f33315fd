package unnamed;

/** Stand-in for Compose UI's VisualTransformation: what a field shows for its text. */
public interface TextTransform {
    EditorState apply(AnnotatedString text);
}
