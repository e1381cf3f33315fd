package unnamed;

/** Stands in for a Compose observer scope handed to a no-op read callback. */
public interface Scope {
}
