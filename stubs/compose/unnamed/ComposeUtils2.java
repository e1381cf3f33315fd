package unnamed;

/**
 * Stand-in for Compose runtime helpers under one invented name (updateChangedFlags and its other
 * names: every pass here runs every body, so flags pass unchanged), the attachment-progress
 * restart, and a limb copy the binary-field curves use.
 */
public final class ComposeUtils2 {
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static int updateFlags(int flags) {
        return flags;
    }

    public static int group(int flags) {
        return flags;
    }

    public static int compositeKey(int flags) {
        return flags;
    }

    public static int o(int flags) {
        return flags;
    }

    /** The attachment's copy progress, shown again on a restart. */
    public static void boldFont(Object progress, Object composer, int changed) {
        Layouts.drawProgress(progress, composer, changed);
    }

    /** Copies a field element's nine 64-bit limbs into a table at offset. */
    public static void store(int offset, long[] limbs, long[] table) {
        System.arraycopy(limbs, 0, table, offset, 9);
    }
}
