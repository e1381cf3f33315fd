package unnamed;

/** Stand-in for a library key type under an invented name: a key identified by an int value. */
public class KeyBase {
    public final int value;

    public KeyBase(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyBase && ((KeyBase) other).value == value && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return value;
    }
}
