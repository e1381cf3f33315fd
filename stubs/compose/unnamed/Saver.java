package unnamed;

/**
 * Stand-in for Compose's ComposerChangeListWriter state that movable content swaps: the change
 * list being written to (view) and whether writes are recorded (enabled).
 */
public final class Saver {
    public MeasureDelegateView view;
    public boolean enabled = true;
}
