package unnamed;

/** Stand-in for a Compose composition-local default object (DefaultLocalValue kind 19). */
public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();
}
