package unnamed;

/**
 * Stand-in for Compose UI's background text measurement (a MultiParagraph built ahead of use):
 * the view renderer lays text out itself, so preparing and finishing only record that it ran.
 */
public final class TextLayoutTask {
    public final String text;
    public final Object style;
    public final java.util.List spans;
    public final java.util.List placeholders;
    public final FontLoader fonts;
    public final ScreenDensity density;
    public boolean prepared;
    public boolean finished;

    public TextLayoutTask(String text, Object style, java.util.List spans, java.util.List placeholders, FontLoader fonts,
            ScreenDensity density) {
        this.text = text;
        this.style = style;
        this.spans = spans;
        this.placeholders = placeholders;
        this.fonts = fonts;
        this.density = density;
    }

    public final void prepare() {
        prepared = true;
    }

    public final void finish() {
        finished = true;
    }
}
