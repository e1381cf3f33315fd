package unnamed;

/**
 * Stand-in for Compose's Updater (set, init) under an invented name: a setter's value goes to the
 * node being composed (ChangedContext.set); an applier with no value changes nothing here.
 */
public final class NodeUpdates {
    public static void set(Object setter, ga1 composer, Object value) {
        ((ChangedContext) composer).set(setter, value);
    }

    public static void apply(ga1 composer, Object applier) {
    }

    /** The tail of Updater.set once the caller found the key hash new: stores and sets it. */
    public static void applyKeyHash(int hash, ga1 composer, Object value, Object setter) {
        composer.updateRememberedValue(value);
        ((ChangedContext) composer).set(setter, value);
    }
}
