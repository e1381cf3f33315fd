package unnamed;

/** Stand-in for Compose UI's AnnotatedString under its obfuscated name: its text (Y). */
public final class lg {
    public final String Y;

    public lg(String text) {
        this.Y = text;
    }
}
