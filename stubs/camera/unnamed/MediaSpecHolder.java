// Stands in for CameraX's MediaSpec: the video part.
package unnamed;

public final class MediaSpecHolder {
    public final VideoSpecSettings videoSpec;

    public MediaSpecHolder(VideoSpecSettings videoSpec) {
        this.videoSpec = videoSpec;
    }
}
