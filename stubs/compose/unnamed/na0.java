package unnamed;

/** Stand-in under an obfuscated name: B0 runs an action on a target. */
public final class na0 {
    public static void B0(Object target, EntryTransform action) {
        action.invoke(target);
    }
}
