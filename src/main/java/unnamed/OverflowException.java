/*
 * An IOException subtype with no message or state of its own.
 */
package unnamed;

import java.io.IOException;

public final class OverflowException extends IOException {
}
