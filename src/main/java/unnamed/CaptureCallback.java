/*
 * Delivers a permission result, a Boolean, to a capture activity, and the mode byte fixed at
 * construction chooses what the result updates. Modes 0 and 1 pass it to revokeDeviceUri, and mode
 * 1 first clears the stop-pending flag. Mode 2 resumes a capture that was waiting for camera
 * permission, and every other mode records whether audio is enabled.
 */
package unnamed;

import com.valsara.android.CaptureActivity;
import com.valsara.android.pro.dev.R;

import java.util.Map;

public final class CaptureCallback implements Callback {
    public final CaptureActivity activity;
    public final byte mode;

    public CaptureCallback(CaptureActivity captureActivity, byte b) {
        this.mode = b;
        this.activity = captureActivity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0: {
                // The result must be a Boolean; a null or any other value fails at the cast or at
                // unboxing.
                boolean granted = ((Boolean) obj).booleanValue();
                Map map = CaptureActivity.flashLabels;
                CaptureActivity captureActivity = this.activity;
                captureActivity.revokeDeviceUri(granted);
                return;
            }
            case 1: {
                boolean granted = ((Boolean) obj).booleanValue();
                Map map = CaptureActivity.flashLabels;
                CaptureActivity captureActivity = this.activity;
                captureActivity.stopPending.setValue(Boolean.FALSE);
                captureActivity.revokeDeviceUri(granted);
                return;
            }
            case 2: {
                boolean granted = ((Boolean) obj).booleanValue();
                CaptureActivity captureActivity = this.activity;
                // The pending request is taken and cleared before the grant is checked, so a
                // denial also discards it and the error message is shown instead.
                PendingCapture pendingCapture = captureActivity.permissionRequest;
                captureActivity.permissionRequest = null;
                if (!granted) {
                    captureActivity.showError(captureActivity.getString(R.string.capture_camera_permission));
                    return;
                }
                int index;
                // With no pending request the index stays -1 and nothing starts. Otherwise the
                // switch-map slot picks the action: slots 1 and 2 open the secure screens, 3
                // starts a photo capture, 4 starts a video capture, and any other slot fails
                // through Preconditions.
                if (pendingCapture == null) {
                    index = -1;
                } else {
                    index = PendingCaptureSwitch.$SwitchMap$unnamed$PendingCapture[pendingCapture.ordinal()];
                }
                if (index != -1) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    captureActivity.startVideoCapture();
                                    return;
                                } else {
                                    Preconditions.throwInternal();
                                    return;
                                }
                            } else {
                                captureActivity.startPhotoCapture();
                                return;
                            }
                        } else {
                            captureActivity.setScreen(CaptureLaunchMode.SecureVideo);
                            return;
                        }
                    } else {
                        captureActivity.setScreen(CaptureLaunchMode.Secure);
                        return;
                    }
                }
                return;
            }
            default: {
                boolean granted = ((Boolean) obj).booleanValue();
                Map map = CaptureActivity.flashLabels;
                CaptureActivity captureActivity = this.activity;
                captureActivity.audioEnabled.setValue(Boolean.valueOf(granted));
                // The status text is cleared when audio is granted and set to the audio permission
                // message when it is denied.
                captureActivity.setStatusText(granted ? null : captureActivity.getString(R.string.capture_audio_permission));
                return;
            }
        }
    }
}
