package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.Ref.IntRef under an invented name: a mutable int that a lambda
 * captures and changes; value is its element.
 */
public final class IntRef {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
