package unnamed;

/** The idle minutes chosen in the network location form (0 = never lock), as observable state. */
public final class InactivitySetting {
    public final LiveValue state;

    public InactivitySetting(int minutes) {
        this.state = LiveValueFactory.of(Integer.valueOf(minutes));
    }

    public final int minutes() {
        return ((Integer) this.state.getValue()).intValue();
    }

    public final void setMinutes(int minutes) {
        this.state.setValue(Integer.valueOf(minutes));
    }
}
