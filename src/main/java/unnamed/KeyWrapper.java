/*
 * Wraps a KeyValue so that two wrappers are equal exactly when their keys are equal.
 */
package unnamed;

public final class KeyWrapper implements KeyContract {
    public final KeyValue key;

    public KeyWrapper(KeyValue key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof KeyWrapper) {
            KeyValue otherKey = ((KeyWrapper) other).key;
            if (this.key.equals(otherKey)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 31 times the key's hash, so equal wrappers always hash equally.
        return this.key.hashCode() * 31;
    }
}
