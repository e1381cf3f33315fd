package unnamed;

/**
 * Stand-in for kotlin.text's toIntOrNull under an invented name. Hands on to kotlin-stdlib.
 */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
