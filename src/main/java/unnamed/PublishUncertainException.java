/*
 * An IOException subtype with no members of its own, distinct for catch clauses.
 */
package unnamed;

import java.io.IOException;

public final class PublishUncertainException extends IOException {
}
