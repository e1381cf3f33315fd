package unnamed;

/** Stand-in for Compose's FocusState: whether a focus target (or one inside it) has focus. */
public interface ActivityState {
    boolean isActive();
}
