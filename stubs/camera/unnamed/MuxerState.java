// Stands in for the lifecycle of a CameraX MediaMuxer wrapper.
package unnamed;

public enum MuxerState {
    IDLE, CONFIGURED, STARTED, STOPPED, RELEASED
}
