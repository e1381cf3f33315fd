// Stands in for CameraX's CaptureIntentPreviewQuirk device quirk: d() tells whether the preview intent works around it.
package androidx.camera.camera2.compat.quirk;

public interface CaptureIntentPreviewQuirk {
    boolean d();
}
