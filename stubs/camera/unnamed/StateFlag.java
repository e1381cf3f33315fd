// Stands in for camera-pipe's session-config-set flag.
package unnamed;

public final class StateFlag {
    public final boolean set;

    public StateFlag(boolean set) {
        this.set = set;
    }

    public final boolean isSet() {
        return this.set;
    }
}
