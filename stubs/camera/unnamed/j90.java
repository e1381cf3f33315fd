// Stands in for camera-pipe's CameraPipe.Config builder: its thread config (Y).
package unnamed;

public final class j90 {
    public final Object Y;

    public j90(uz threads) {
        this.Y = threads;
    }
}
