package unnamed;

/** Stand-in for Compose's Updater.set of the composite key hash with its check (see ChangedContext.setIfChanged). */
public final class KeyHashes {
    public static void update(int hash, ga1 composer, Object setter, ga1 composer2, Object applier) {
        ((ChangedContext) composer).setIfChanged(setter, hash);
    }
}
