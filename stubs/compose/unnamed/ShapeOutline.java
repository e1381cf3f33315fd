package unnamed;

/** Stand-in for Compose UI's Outline: the area a shape covers at a size (rectangle, rounded rectangle or path). */
public abstract class ShapeOutline {
}
