package unnamed;

/** Stand-in for Compose UI's PointerInputEvent: each pointer's id, position (packed floats), pressed state and type. */
public final class PrefetchRequest {
    public final long[] ids;
    public final long[] positions;
    public final boolean[] pressed;
    public final int type;

    public PrefetchRequest(long[] ids, long[] positions, boolean[] pressed, int type) {
        this.ids = ids;
        this.positions = positions;
        this.pressed = pressed;
        this.type = type;
    }
}
