package unnamed;

/** Stand-in for an argument of a Compose view-hosting composable under an invented name: taken, no members called. */
public interface Composable {
}
