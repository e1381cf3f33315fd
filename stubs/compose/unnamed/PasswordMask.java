package unnamed;

/** Stand-in for Compose UI's PasswordVisualTransformation: marks a field whose text is masked. */
public final class PasswordMask implements TextTransform {
    public final char mask;

    public PasswordMask() {
        this.mask = '\u2022';
    }

    @Override
    public final EditorState apply(AnnotatedString text) {
        char[] shown = new char[text.text.length()];
        java.util.Arrays.fill(shown, mask);
        return new EditorState(new AnnotatedString(new String(shown)));
    }
}
