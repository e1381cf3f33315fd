package unnamed;

/**
 * Stand-in for a string concatenation helper that R8 outlined, under an invented name.
 */
public final class Util {
    private Util() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
