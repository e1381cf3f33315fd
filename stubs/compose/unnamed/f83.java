package unnamed;

/** Stand-in for Compose UI's Modifier.semantics under its obfuscated name. */
public final class f83 {
    public static UiModifier a(UiModifier modifier, boolean mergeDescendants, e81 properties) {
        return Modifiers.semantics(modifier, mergeDescendants, properties);
    }
}
