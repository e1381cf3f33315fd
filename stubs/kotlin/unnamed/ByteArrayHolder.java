package unnamed;

/**
 * Stand-in for kotlin.Pair under an invented name (ValuePair and KeyBuffers are the same thing):
 * two values, compared by value as a data class is.
 */
public class ByteArrayHolder implements java.io.Serializable {
    public final Object first;
    public final Object second;

    public ByteArrayHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ByteArrayHolder)) {
            return false;
        }
        ByteArrayHolder pair = (ByteArrayHolder) other;
        return java.util.Objects.equals(first, pair.first) && java.util.Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
