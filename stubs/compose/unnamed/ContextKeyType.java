package unnamed;

/**
 * Stand-in for Compose's ProvidableCompositionLocal built with its default (a value, or a
 * Function0 run on each unprovided read); tag tells the kinds apart (0: static).
 */
public final class ContextKeyType extends LocalKey {
    public final byte tag;

    public ContextKeyType(Object defaultValue, byte tag) {
        super(defaultValue);
        this.tag = tag;
    }
}
