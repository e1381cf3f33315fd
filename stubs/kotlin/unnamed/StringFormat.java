// Stands in for R8-outlined helpers: state names, hash steps and StringBuilder tails.
package unnamed;

public final class StringFormat {
    private static final String[] SESSION_STATES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    /** The name of a VideoEncoderSession state stored as ordinal + 1. */
    public static String stateName(int value) {
        return value >= 1 && value <= SESSION_STATES.length ? SESSION_STATES[value - 1] : "null";
    }

    public static int mix(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int hashWithFloat(float value, int hash, int multiplier) {
        return mix(value, hash, multiplier);
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String finish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendWithEnd(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String wrap(String prefix, int value, char end) {
        return prefix + value + end;
    }
}
