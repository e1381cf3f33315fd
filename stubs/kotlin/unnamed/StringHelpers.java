package unnamed;

/** Stands in for an R8-outlined StringBuilder tail: appends an int and a closing text. */
public final class StringHelpers {
    public static String finish(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
