// Stands in for R8-outlined helpers: unboxed-enum ordinals (stored value - 1), StringBuilder tails
// and composer steps (handed on to the Compose stand-in).
package unnamed;

public final class StringBuilderUtils {
    /** An enum stored as ordinal + 1 (0 = null) gives its ordinal. */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int ordinal(int value) {
        return ordinalOf(value);
    }

    public static int encoderStateName(int value) {
        return ordinalOf(value);
    }

    public static String appendTo(Object value, StringBuilder builder) {
        return builder.append(value instanceof DerSequence ? ((DerSequence) value).size() : value).toString();
    }

    public static String appendSize(Object value, StringBuilder builder) {
        return appendTo(value, builder);
    }

    public static String finish(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void reconcile(int hash, ChangedContext composer, Object value, Object setter) {
        NodeUpdates.applyKeyHash(hash, composer, value, setter);
    }

    public static void applyHash(int hash, ChangedContext composer, Object setter, ChangedContext composer2, Object applier) {
        KeyHashes.update(hash, composer, setter, composer2, applier);
    }

    public static String groupString(ChangedContext composer, int key, int res, ChangedContext composer2, boolean flag) {
        return ComposeResources.stringInGroup(composer, key, res, composer2, flag);
    }
}
