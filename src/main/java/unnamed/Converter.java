/*
 * Converts values, either directly or through a Kotlin continuation.
 */
package unnamed;

public interface Converter {

    Object transformWith(kotlin.coroutines.Continuation continuation, Object value);

    Object convertValue(Object value);
}
