// Stands in for the capture preview's gesture listener: taps and scale gestures go nowhere, as
// the stand-in camera has no focus or zoom.
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CaptureHelper helper;

    public GestureListener(CaptureHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
