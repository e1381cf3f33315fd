package unnamed;

/**
 * Stand-in for kotlin.Pair under another invented name; the pair itself is ByteArrayHolder.
 */
public final class KeyBuffers extends ByteArrayHolder {
    public KeyBuffers(Object first, Object second) {
        super(first, second);
    }
}
