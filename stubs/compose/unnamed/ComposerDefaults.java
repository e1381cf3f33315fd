package unnamed;

/** Stand-in for Compose's Composer.Companion under another name; EMPTY is EmptyHolder.EMPTY. */
public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = EmptyHolder.EMPTY;
}
