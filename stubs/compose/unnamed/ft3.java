package unnamed;

/** Stand-in for Compose UI's Color under its obfuscated name: a(x, y) is equality of two packed colours. */
public final class ft3 {
    public static boolean a(long first, long second) {
        return first == second;
    }
}
