package unnamed;

/** Stand-in for the request a DefaultValueSource answers. */
public final class ValueRequest {
}
