package unnamed;

/**
 * Stand-in for string concatenation helpers that R8 outlined, under an invented name.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatIntPair(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }
}
