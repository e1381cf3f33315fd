// Stands in for CameraX's TakePictureRequest: the app executor (c) and its image callback (d).
package unnamed;

import java.util.concurrent.Executor;

public final class il {
    public final Executor c;
    public final ContentCaptureTask d;

    public il(Executor c, ContentCaptureTask d) {
        this.c = c;
        this.d = d;
    }
}
