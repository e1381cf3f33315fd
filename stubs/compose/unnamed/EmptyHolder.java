package unnamed;

/** Stand-in for Compose's Composer.Companion: EMPTY is what rememberedValue reads from an unset slot. */
public final class EmptyHolder {
    public static final EmptyMarker EMPTY = new EmptyMarker((byte) 0);
    public static final EmptyMarker INSTANCE = EMPTY;
}
