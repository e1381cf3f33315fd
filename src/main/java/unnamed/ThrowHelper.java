/*
 * Static helpers that each throw the named runtime exception with the given message; the
 * Void-returning pair can sit in expression position, although they never return normally.
 */
package unnamed;

public abstract class ThrowHelper {
    public static final Void throwIllegalArgumentAsVoid(String s) {
        throw new IllegalArgumentException(s);
    }

    public static final Void throwIllegalStateAsVoid(String s) {
        throw new IllegalStateException(s);
    }

    public static final void throwIllegalArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    public static final void throwIllegalState(String s) {
        throw new IllegalStateException(s);
    }

    public static final void throwIndexOutOfBounds(String s) {
        throw new IndexOutOfBoundsException(s);
    }
}
