// Stands in for R8-outlined helpers: a StringBuilder tail and a hash step.
package unnamed;

public final class FormatUtils {
    public static String format(String prefix, int value, char end) {
        return prefix + value + end;
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
