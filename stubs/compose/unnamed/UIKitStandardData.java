package unnamed;

/** Stand-in for Compose's CompositionLocalMap.get: the value provided for key, or its default. */
public final class UIKitStandardData {
    public static Object get(ComposeContext locals, Object key) {
        return locals.get(key);
    }
}
