/*
 * An IOException with no message or fields; only its type distinguishes it.
 */
package unnamed;

import java.io.IOException;

public final class CaptureExpiredException extends IOException {
}
