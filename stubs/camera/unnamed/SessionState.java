// Stands in for the lifecycle of a CameraX Media3 muxer session.
package unnamed;

public enum SessionState {
    IDLE, CONFIGURED, STARTED, STOPPED, RELEASED
}
