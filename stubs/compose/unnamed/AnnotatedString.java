package unnamed;

/** Stand-in for Compose UI's AnnotatedString with no spans: its text. */
public final class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }
}
