package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's CompositionLocal (compositionLocalOf / staticCompositionLocalOf): a key
 * whose default is a value, or a Function0 run on each read that nothing provides (so a default
 * can read the window being composed, ComposeRenderer.current).
 */
public class LocalKey {
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object defaultValue() {
        return defaultValue instanceof Function0 ? ((Function0) defaultValue).invoke() : defaultValue;
    }
}
