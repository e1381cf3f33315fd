package unnamed;

/**
 * Stand-in for Compose UI's PointerInputChange: one pointer's state now and before (positions as
 * packed floats), its type (index) and whether it was consumed (collapsed) or left the window (hidden).
 */
public final class PrefetchItem {
    public final long id;
    public final long key;
    public final long previousKey;
    public final boolean pressed;
    public final boolean previousPressed;
    public final int index;
    public boolean collapsed;
    public boolean hidden;

    public PrefetchItem(long id, long key, long previousKey, boolean pressed, boolean previousPressed, int index) {
        this.id = id;
        this.key = key;
        this.previousKey = previousKey;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
        this.index = index;
    }

    public final boolean isActive() {
        return pressed;
    }
}
