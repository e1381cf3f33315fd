/*
 * Runs one capture-screen action for CaptureActivity, chosen by the mode byte given at
 * construction, and returns Unit. Some modes only change the selected media kind or return to the
 * chooser screen; the others start a capture. A capture mode first refuses on a network volume or
 * when no activity handles its capture intent, where it checks those. It then starts at once if
 * the camera permission is held, or stores a PendingCapture in the activity and requests the
 * permission.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;

import com.valsara.android.CaptureActivity;
import com.valsara.android.pro.dev.R;

import java.util.Map;

public final class CaptureActionTask implements Task {
    /**
     * Selects the branch in invoke. Values 0 to 9 each have a case, and every other byte, negative
     * ones included, falls to the default branch.
     */
    public final byte mode;
    public final CaptureActivity activity;

    public CaptureActionTask(CaptureActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte m = this.mode;
        CaptureKind photo = CaptureKind.Photo;
        CaptureKind video = CaptureKind.Video;
        CaptureLaunchMode chooser = CaptureLaunchMode.Chooser;
        Unit done = Unit.INSTANCE;
        CaptureActivity activity = this.activity;
        switch (m) {
            case 0: {
                Map map = CaptureActivity.flashLabels;
                // Clears the shared CaptureManager state as well as the activity's own before
                // returning to the chooser. Modes 1 and 6 only release the session.
                CaptureManager.INSTANCE.resetState();
                activity.resetCaptureState();
                activity.setScreen(chooser);
                return done;
            }
            case 1: {
                Map map = CaptureActivity.flashLabels;
                activity.releaseSession();
                activity.setScreen(chooser);
                return done;
            }
            case 2: {
                Map map = CaptureActivity.flashLabels;
                // Modes 2 and 4 behave the same, as do modes 3 and 5: each only sets the media
                // kind.
                activity.media.setValue(photo);
                return done;
            }
            case 3: {
                Map map = CaptureActivity.flashLabels;
                activity.media.setValue(video);
                return done;
            }
            case 4: {
                Map map = CaptureActivity.flashLabels;
                activity.media.setValue(photo);
                return done;
            }
            case 5: {
                Map map = CaptureActivity.flashLabels;
                activity.media.setValue(video);
                return done;
            }
            case 6: {
                Map map = CaptureActivity.flashLabels;
                activity.releaseSession();
                activity.setScreen(chooser);
                return done;
            }
            case 7: {
                Map map = CaptureActivity.flashLabels;
                // Without the camera permission the pending capture kind is recorded before the
                // permission is requested.
                if (activity.checkSelfPermission("android.permission.CAMERA") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    activity.setScreen(CaptureLaunchMode.Secure);
                } else {
                    activity.permissionRequest = PendingCapture.SecurePhoto;
                    activity.cameraPermissionLauncher.k0("android.permission.CAMERA");
                }
                return done;
            }
            case 8: {
                Map map = CaptureActivity.flashLabels;
                // Video is refused on a network volume before any state is reset or any permission
                // is asked for.
                if (AppHolder.INSTANCE.isNetworkVolume()) {
                    activity.showError(activity.getString(R.string.capture_video_local_only));
                } else {
                    activity.resetCaptureState();
                    // A result of 0 is the same granted check that mode 7 makes with
                    // PERMISSION_GRANTED.
                    if (activity.checkSelfPermission("android.permission.CAMERA") == 0) {
                        activity.setScreen(CaptureLaunchMode.SecureVideo);
                    } else {
                        activity.permissionRequest = PendingCapture.SecureVideo;
                        activity.cameraPermissionLauncher.k0("android.permission.CAMERA");
                    }
                }
                return done;
            }
            case 9: {
                Map map = CaptureActivity.flashLabels;
                if (AppHolder.INSTANCE.isNetworkVolume()) {
                    activity.showError(activity.getString(R.string.capture_video_local_only));
                } else if (activity.getPackageManager().resolveActivity(new Intent("android.media.action.VIDEO_CAPTURE"), 65536) == null) {
                    activity.showError(activity.getString(R.string.capture_no_video_camera));
                } else if (activity.checkSelfPermission("android.permission.CAMERA") == 0) {
                    activity.startVideoCapture();
                } else {
                    activity.permissionRequest = PendingCapture.DeviceVideo;
                    activity.cameraPermissionLauncher.k0("android.permission.CAMERA");
                }
                return done;
            }
            default: {
                Map map = CaptureActivity.flashLabels;
                // Any mode outside 0 to 9 takes this photo path, which checks the image capture
                // intent the same way mode 9 checks video.
                if (activity.getPackageManager().resolveActivity(new Intent("android.media.action.IMAGE_CAPTURE"), 65536) == null) {
                    activity.showError(activity.getString(R.string.capture_no_device_camera));
                } else if (activity.checkSelfPermission("android.permission.CAMERA") == 0) {
                    activity.startPhotoCapture();
                } else {
                    activity.permissionRequest = PendingCapture.DevicePhoto;
                    activity.cameraPermissionLauncher.k0("android.permission.CAMERA");
                }
                return done;
            }
        }
    }
}
