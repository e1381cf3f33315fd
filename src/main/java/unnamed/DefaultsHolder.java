package unnamed;

public abstract class DefaultsHolder {

    /**
     * Context key whose fallback comes from DefaultLocalValue of kind 22.
     */
    public static final ContextKeyType DEFAULT_KEY = new ContextKeyType(new DefaultLocalValue((byte) 22), (byte) 0);
    /** The ConfigPair a composition provides; none (null) unless provided. */
    public static final ContextKeyType LOCAL_CONFIG = new ContextKeyType(null, (byte) 0);
}
