package unnamed;

/** Stand-in for Compose's Composer.Companion under its obfuscated name; a is EmptyHolder.EMPTY. */
public final class ae0 {
    public static final EmptyMarker a = EmptyHolder.EMPTY;
}
