// Stands in for CameraX's MediaCodecDefaultDataSpaceQuirk device quirk (the stand-in camera never has it).
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecDefaultDataSpaceQuirk {
}
