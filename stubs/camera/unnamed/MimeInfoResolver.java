// Stands in for CameraX's VideoConfigUtil.resolveVideoMimeInfo: the profile's mime type when one is
// known (profiles is an EncoderProfile), else H.264 ("video/hevc" for 10-bit).
package unnamed;

public final class MimeInfoResolver {
    public static MimeInfo resolve(Object profiles, DynamicRangeSpec range, MediaSpecHolder spec) {
        if (profiles instanceof EncoderProfile) {
            EncoderProfile profile = (EncoderProfile) profiles;
            return new MimeInfo(profile.mimeType, profile);
        }
        return new MimeInfo(range != null && range.bitDepth == 10 ? "video/hevc" : "video/avc", null);
    }
}
