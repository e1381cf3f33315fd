package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.Ref.LongRef under an invented name: a mutable long that a lambda
 * captures and changes; value is its element.
 */
public final class LongRef {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
