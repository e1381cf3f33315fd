package unnamed;

/**
 * Stand-in for Compose UI's TextFieldValue: text, selection (a packed TextRange: start in the high
 * 32 bits, end in the low) and composition range (null when none).
 */
public final class TextFieldValue {
    public final String text;
    public final long selection;
    public final Object composition;

    public TextFieldValue(String text, long selection, Object composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }

    /** TextFieldValue$default: bit 4 leaves the composition at its default (none). */
    public TextFieldValue(String text, long selection, int defaults) {
        this(text, selection, null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue v = (TextFieldValue) o;
        return selection == v.selection && text.equals(v.text) && java.util.Objects.equals(composition, v.composition);
    }

    @Override
    public int hashCode() {
        return (text.hashCode() * 31 + Long.hashCode(selection)) * 31 + java.util.Objects.hashCode(composition);
    }
}
