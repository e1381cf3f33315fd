// Stands in for CameraX's recording output state: settings holds the OutputSettings whose output the muxer sets.
package unnamed;

public final class MuxerOptions {
    public Object settings;

    public MuxerOptions(Object settings) {
        this.settings = settings;
    }
}
