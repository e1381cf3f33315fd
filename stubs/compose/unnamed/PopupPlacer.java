package unnamed;

/** Stand-in for Compose UI's PopupPositionProvider: where a popup of a size goes beside its anchor (packed IntOffset). */
public interface PopupPlacer {
    long place(PixelBounds anchorBounds, long windowSize, LayoutDirection direction, long popupSize);
}
