// Stands in for camera-pipe's owned resource kinds.
package unnamed;

public enum zz {
    THREAD
}
