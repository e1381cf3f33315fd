/*
 * Supplies a capture-intent request option for two request templates, decided by device quirks.
 * The QuirkSet constructor reduces the quirks to two flags once; getOptions then maps template 3
 * to intent value 1 when the preview flag is set, and template 4 to intent value 2 when the
 * video-snapshot flag is set. Every other case, including null metadata, gets the shared empty
 * map. The boolean constructor sets both flags directly, without looking at quirks.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class CaptureIntentOverrides implements CaptureOptionProvider {
    public final boolean previewIntentEnabled;
    public final boolean videoSnapshotIntentEnabled;

    public CaptureIntentOverrides(QuirkSet quirks) {
        CaptureIntentPreviewQuirk captureIntentPreviewQuirk;
        quirks.getClass();
        ArrayList previewQuirks = quirks.getAll(CaptureIntentPreviewQuirk.class);
        int i = 0;
        int size = previewQuirks.size();
        boolean enabled = false;
        // Stops at the first preview quirk whose d() returns true; an empty list, or one where
        // every d() returns false, leaves the flag false.
        while (true) {
            if (!(i < size)) {
                break;
            }
            Object obj = previewQuirks.get(i);
            i++;
            captureIntentPreviewQuirk = (CaptureIntentPreviewQuirk) obj;
            if (captureIntentPreviewQuirk.d()) {
                enabled = true;
                break;
            }
        }
        this.previewIntentEnabled = enabled;
        // Mere presence of any quirk of this type sets the flag; no per-quirk check is made.
        this.videoSnapshotIntentEnabled = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public Map getOptions(CaptureMetadata type) {
        // A template of 3 with the flag off also fails the second test, because that one requires
        // template 4, and so falls through to the empty map.
        if (type != null && type.template == 3 && this.previewIntentEnabled) {
            return Collections.singletonMap(CaptureRequest.CONTROL_CAPTURE_INTENT, 1);
        }
        if (type != null && type.template == 4 && this.videoSnapshotIntentEnabled) {
            return Collections.singletonMap(CaptureRequest.CONTROL_CAPTURE_INTENT, 2);
        }
        return EmptyMapHolder.INSTANCE;
    }

    public CaptureIntentOverrides(boolean previewIntentEnabled, boolean videoSnapshotIntentEnabled) {
        this.previewIntentEnabled = previewIntentEnabled;
        this.videoSnapshotIntentEnabled = videoSnapshotIntentEnabled;
    }
}
