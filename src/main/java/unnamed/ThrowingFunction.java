/*
 * Declares a one-argument function that may throw any exception.
 */
package unnamed;

public interface ThrowingFunction {
    Object apply(Object t) throws Exception;
}
