package unnamed;

/** Stand-in for Compose UI's LayoutDirection under another invented name. */
public enum LayoutDirection {
    Ltr,
    Rtl
}
