// Stands in for the lifecycle of a CameraX MediaMuxer wrapper.
package unnamed;

public enum MuxerState {
    CONFIGURED, STARTED, STOPPED, RELEASED
}
