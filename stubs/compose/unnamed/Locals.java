package unnamed;

/**
 * Stand-in for Compose UI's composition locals read here (LocalContentColor-like CURRENT,
 * LocalDensity, LocalLayoutDirection). Nothing provides them, so reads give the defaults: no
 * density object and left-to-right.
 */
public final class Locals {
    public static final LocalKey CURRENT = new LocalKey(null);
    public static final LocalKey DENSITY = new LocalKey(null);
    public static final LocalKey layoutDirection = new LocalKey(null);
}
