// Stands in for CameraX's MimeInfo: the video mime type and the encoder profile that backs it, if any.
package unnamed;

public final class MimeInfo {
    public final String mimeType;
    public final EncoderProfile profile;

    public MimeInfo(String mimeType, EncoderProfile profile) {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
