// Stands in for CameraX's VideoProfileProxy: codec, mime type, bitrate, frame rate and size.
package unnamed;

public final class EncoderProfile {
    public String mimeType = "video/avc";
    public int bitrate;
    public int frameRate;
    public int width;
    public int height;
}
