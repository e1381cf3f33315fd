package unnamed;

/** Stand-in for Compose runtime's MutableIntState. */
public final class IntStateHolder {
    public final LiveValue state;

    public IntStateHolder(int value) {
        this.state = new LiveValue(value);
    }

    public final void set(int value) {
        this.state.setValue(value);
    }
}
