package unnamed;

/** Stand-in for Compose foundation's SelectionLayout as word snapping reads it: which handle moves and the cross status. */
public final class LayoutState {
    public final boolean startHandle;
    public final Orientation direction;

    public LayoutState(boolean startHandle, Orientation direction) {
        this.startHandle = startHandle;
        this.direction = direction;
    }

    public final boolean isRtl() {
        return startHandle;
    }

    public final Orientation getDirection() {
        return direction;
    }
}
