// Stands in for CameraX's AudioStream.AudioStreamCallback.
package unnamed;

public interface StreamCallback {
    void onSilenceStateChanged(boolean silenced);
}
