package unnamed;

/**
 * Stand-in for kotlin.Pair under another invented name; the pair itself is ByteArrayHolder.
 */
public final class ValuePair extends ByteArrayHolder {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
