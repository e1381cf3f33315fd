package unnamed;

/** Stand-in for Compose's LayoutCoordinates under an invented name (MainActionTask tag 4). */
public final class LayoutCoords {
}
