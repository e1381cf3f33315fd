package unnamed;

/** Stand-in for Compose foundation's LocalTextSelectionColors. */
public final class SelectionColorsLocal {
    public static final LocalKey local = new LocalKey(new SelectionColors(0xFF6750A4L << 32, 0x666750A4L << 32));
}
