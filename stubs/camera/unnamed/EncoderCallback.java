// Stands in for CameraX's EncoderCallback.
package unnamed;

public interface EncoderCallback {
    void onEncodeError(EncodeException error);
}
