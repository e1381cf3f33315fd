package unnamed;

/** Stand-in for Compose UI's TextLayoutResult as a draw block gets it: layout.input.text.value is the laid-out text. */
public final class LayoutEvent {
    public final TextLayout layout;

    public LayoutEvent(String text) {
        this.layout = new TextLayout(text);
    }

    public static final class TextLayout {
        public final Input input;

        TextLayout(String text) {
            this.input = new Input(text);
        }
    }

    public static final class Input {
        public final Text text;

        Input(String text) {
            this.text = new Text(text);
        }
    }

    public static final class Text {
        public final String value;

        Text(String value) {
            this.value = value;
        }
    }
}
