package unnamed;

/**
 * Stand-in for kotlin.text's trim and contains under an invented name; see StringUtils.
 */
public final class TextOps {
    private TextOps() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringUtils.trim(text);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringUtils.contains(text, c);
    }
}
