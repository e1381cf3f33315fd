package unnamed;

/** Stand-in for a Compose on/off state object that DefaultLocalValue installs in SharedState. */
public final class ToggleState {
    public boolean value;

    public ToggleState(boolean value) {
        this.value = value;
    }
}
