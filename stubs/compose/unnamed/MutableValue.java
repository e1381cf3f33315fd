package unnamed;

/** Stand-in for Compose's MutableState under another invented name (see MutableContent). */
public interface MutableValue extends a62 {
}
