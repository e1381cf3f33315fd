/*
 * Declares one method through which the implementer supplies a Cache instance.
 */
package unnamed;

public interface ResultProvider {
    Cache cache();
}
