package unnamed;

import java.nio.charset.Charset;

/**
 * Stand-in for kotlin.text.Charsets under an invented name: UTF_8, and DEFAULT, which is UTF-8
 * as Kotlin's default for text.
 */
public final class TextCharsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}
