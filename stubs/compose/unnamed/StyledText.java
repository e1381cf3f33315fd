package unnamed;

/** Stand-in for Compose UI's AnnotatedString with no styles: its text. */
public final class StyledText {
    public final String text;

    public StyledText(String text) {
        this.text = text;
    }
}
