// Stands in for CameraX's ProcessingRequest as the capture callbacks see it: id and progress.
package unnamed;

public final class Request2 {
    public final int id;
    public final RequestProgress state = new RequestProgress();

    public Request2(int id) {
        this.id = id;
    }
}
