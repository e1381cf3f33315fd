// Stands in for CameraX's VideoEncoderSession configure resolver: the session, its surface request
// and encoder settings; the completer it receives is kept for the encoder surface.
package unnamed;

public final class SurfaceTask {
    public final EncoderSession session;
    public final SurfaceRequestInfo request;
    public final EncoderSettings config;
    public FutureCompleter completer;

    public SurfaceTask(EncoderSession session, SurfaceRequestInfo request, EncoderSettings config) {
        this.session = session;
        this.request = request;
        this.config = config;
    }

    public final Object attachCompleter(FutureCompleter completer) {
        this.completer = completer;
        return "ConfigureVideoEncoderFuture " + this.session;
    }
}
