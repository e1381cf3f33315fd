package unnamed;

/** Stand-in for Compose's MutableState under an invented name (see MutableContent). */
public interface StateValue extends a62 {
}
