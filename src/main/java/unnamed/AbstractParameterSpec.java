/*
 * Abstract base for algorithm parameter specifications, adding no members of its own.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public abstract class AbstractParameterSpec implements AlgorithmParameterSpec {
}
