/*
 * An IOException subtype carrying no message, cause or fields of its own.
 */
package unnamed;

import java.io.IOException;

public final class InvalidFileException extends IOException {
}
