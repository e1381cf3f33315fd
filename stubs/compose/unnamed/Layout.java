package unnamed;

/** Stand-in for Compose UI's Brush (the base of solid colours and gradients); kept, not drawn. */
public abstract class Layout {
}
