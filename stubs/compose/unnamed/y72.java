package unnamed;

/** Stand-in for Compose's Updater.set under its obfuscated name (see NodeUpdates). */
public final class y72 {
    public static void L(Object setter, ga1 composer, Object value) {
        ((ChangedContext) composer).set(setter, value);
    }
}
