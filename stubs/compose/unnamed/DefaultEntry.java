package unnamed;

/** Stand-in for a Compose composition-local default value (DefaultLocalValue kind 24). */
public final class DefaultEntry {
    public static final DefaultEntry VALUE = new DefaultEntry();
}
