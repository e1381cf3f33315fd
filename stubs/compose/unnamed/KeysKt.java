package unnamed;

/**
 * Stand-in for Compose's updateChangedFlags under an invented name: every pass runs every body
 * here, so the flags are handed on as they are.
 */
public final class KeysKt {
    public static int getKey(int flags) {
        return flags;
    }
}
