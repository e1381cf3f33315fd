/*
 * An IOException with no message or fields of its own.
 */
package unnamed;

import java.io.IOException;

public final class SampleLimitException extends IOException {
}
