package unnamed;

/** Stand-in for Compose Material's ColorScheme (Palette in some files): ARGB colours, kept unused. */
public final class ColorPalette {
    public final long primary = 0xFF6750A4L << 32;
    public final long container = 0xFFF3EDF7L << 32;
    public final long selectedContainer = 0xFFE8DEF8L << 32;
    public final long error = 0xFFB3261EL << 32;
    public final long onSurface = 0xFF1D1B20L << 32;
    public final long outline = 0xFF79747EL << 32;
    public FieldColors cachedFieldColors;
}
