package unnamed;

/** Stand-in for an argument of a Compose Material content slot under an invented name: taken, no members called. */
public interface ContentSlot {
}
