/*
 * Supplies a float value on demand through a single read method.
 */
package unnamed;

public interface FloatSource {
    float read();
}
