/*
 * Abstract base for Curve implementations that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCurve implements Curve {
}
