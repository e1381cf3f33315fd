package unnamed;

/** Stand-in for Compose UI's Alignment: the offset (packed IntOffset) of a size (packed IntSize) inside a space. */
public interface PlacementAlign {
    long align(long size, long space, LayoutDirection direction);
}
