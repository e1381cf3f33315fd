package unnamed;

import java.nio.charset.Charset;

/**
 * Stand-in for kotlin.text.Charsets under its obfuscated name: a is UTF-8.
 */
public final class k80 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private k80() {
    }
}
