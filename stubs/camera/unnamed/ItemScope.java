package unnamed;

/** Stand-in for a CameraX pipeline scope under an invented name: state.source holds the current key parameters (MainActionTask tag 9). */
public final class ItemScope {
    public static final class State {
        public Object source;
    }

    public final State state = new State();
}
