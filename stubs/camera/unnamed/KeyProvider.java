// Stands in for a lazy layout interval's key function: the key of a position within its interval, or null.
package unnamed;

public interface KeyProvider {
    Object getKey(int index);
}
