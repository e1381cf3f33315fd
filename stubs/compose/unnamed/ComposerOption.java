package unnamed;

/** Stand-in for a Compose Material option argument under an invented name: taken, no members called. */
public interface ComposerOption {
}
