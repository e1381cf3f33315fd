package unnamed;

/** Stand-in for a Compose Material state argument under an invented name: taken, no members called. */
public interface ComposableModel {
}
