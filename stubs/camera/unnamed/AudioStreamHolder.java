// Stands in for CameraX's BufferedAudioStream: the underlying stream.
package unnamed;

public final class AudioStreamHolder {
    public final RecordingStream stream;

    public AudioStreamHolder(RecordingStream stream) {
        this.stream = stream;
    }
}
