package unnamed;

/** Stand-in for a Compose layout argument under an invented name: taken, no members called. */
public interface MeasureSource {
}
