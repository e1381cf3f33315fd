// Stands in for CameraX's capture request progress: started and stopped.
package unnamed;

public final class RequestProgress {
    public boolean started;
    public boolean stopped;
}
