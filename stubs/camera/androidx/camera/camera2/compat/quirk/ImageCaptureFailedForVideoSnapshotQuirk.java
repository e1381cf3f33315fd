// Stands in for CameraX's ImageCaptureFailedForVideoSnapshotQuirk device quirk (the stand-in camera never has it).
package androidx.camera.camera2.compat.quirk;

public final class ImageCaptureFailedForVideoSnapshotQuirk {
}
