// Stands in for CameraX's StopCodecAfterSurfaceRemovalCrashMediaServerQuirk device quirk (the stand-in camera never has it).
package androidx.camera.video.internal.compat.quirk;

public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
