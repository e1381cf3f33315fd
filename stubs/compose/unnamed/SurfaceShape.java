package unnamed;

/** Stand-in for a Compose Shape under an invented name (a Material Surface's shape); kept, not drawn. */
public class SurfaceShape {
}
