package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.Ref.FloatRef under an invented name: a mutable float that a lambda
 * captures and changes; value is its element.
 */
public final class FloatRef {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
