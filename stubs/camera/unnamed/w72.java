// Stands in for Media3's Assertions (obfuscated name): n is checkState.
package unnamed;

public final class w72 {
    public static void n(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
