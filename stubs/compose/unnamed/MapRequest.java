package unnamed;

/** Stand-in for the request an EmptyMapSource answers. */
public final class MapRequest {
}
