// Stands in for CameraX's ImageCapture on the stand-in camera: a capture yields a small JPEG (no
// sensor); the flash mode is kept (0 auto, 1 on, 2 off) and does nothing else.
package unnamed;

import java.util.concurrent.Executor;

public final class ImageCaptureUseCase extends UseCase {
    public volatile int flashMode = 2;
    public final int width;
    public final int height;

    public ImageCaptureUseCase() {
        this(640, 480);
    }

    public ImageCaptureUseCase(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setFlashMode(int mode) {
        if (mode < 0 || mode > 2) {
            throw new IllegalArgumentException("Invalid flash mode: " + mode);
        }
        this.flashMode = mode;
    }

    /** takePicture(executor, callback): the image reaches the callback on its executor. */
    public final void registerTask(Executor executor, ContentCaptureTask callback) {
        il request = new il(executor, callback);
        ag1 image;
        try {
            image = new StillImage(this.width, this.height);
        } catch (RuntimeException e) {
            executor.execute(new le3(request, new uf1(0, "Capture failed", e)));
            return;
        }
        executor.execute(new TaggedRunnable2(request, image, (byte) 24));
    }
}
