/*
 * Reads a Reader to its end, 8192 characters at a time, and answers all of it as one String; the
 * reader is left open.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/** Reader.readText. */
public final class ReaderUtils {
    public static String readText(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[8192];
        int n;
        while ((n = reader.read(buffer)) >= 0) {
            builder.append(buffer, 0, n);
        }
        return builder.toString();
    }
}
