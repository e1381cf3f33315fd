package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.Ref.BooleanRef under an invented name: a mutable boolean that a lambda
 * captures and changes; value is its element.
 */
public final class BoolRef {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
