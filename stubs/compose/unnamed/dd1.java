package unnamed;

/** Stand-in for Compose's selection Handle (obfuscated name). */
public enum dd1 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
