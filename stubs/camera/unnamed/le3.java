// Delivers an ImageCaptureException to the capture screen's image callback (its onError): the
// capture fails with the camera-failed message, as the success path does for a bad image.
package unnamed;

import android.content.Context;
import com.valsara.android.CaptureActivity;
import com.valsara.android.pro.dev.R;

public final class le3 implements Runnable {
    public final il request;
    public final uf1 error;

    public le3(il request, uf1 error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        ContentCaptureTask task = this.request.d;
        Context app = ((CaptureActivity) task.Z).getApplicationContext();
        CaptureManager.setCaptureStateDefault(CaptureManager.INSTANCE, (CaptureCallback2) task.Y,
                new Failed(app.getString(R.string.capture_camera_failed), false), 12);
    }
}
