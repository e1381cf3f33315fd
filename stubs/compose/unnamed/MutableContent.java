package unnamed;

/**
 * Stand-in for Compose's MutableState under its fullest invented name; a62, StateValue, MutableValue,
 * AnimatedState are its other names. LiveValue holds the value.
 */
public interface MutableContent extends StateValue, AnimatedState, MutableValue {
}
