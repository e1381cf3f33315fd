// Stands in for CameraX's VideoEncoderSession configure callback (R8-merged; tag 26 is the only one used).
package unnamed;

public final class SessionCallback {
    public final EncoderSession session;
    public final byte tag;

    public SessionCallback(EncoderSession session, byte tag) {
        this.session = session;
        this.tag = tag;
    }
}
