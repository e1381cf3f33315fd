package unnamed;

/** Stand-in under an invented name for the lazily computed value LazyHolder delegates to; only its companion is reached. */
public final class LazyValue {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
