package unnamed;

/** Stand-in for a Compose options object built with all its defaults (Defaults.DEFAULT_OPTIONS). */
public final class DefaultOptions {
}
