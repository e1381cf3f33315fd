/*
 * Forwards image-available callbacks from an ImageReader to a listener on the given executor,
 * posting an ImageTask for the wrapped reader unless it has been closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final ClosableImageReader source;
    public final Executor executor;
    public final ImageListener listener;

    public ImageAvailableForwarder(ClosableImageReader source, Executor executor, ImageListener listener) {
        this.source = source;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        ClosableImageReader source = this.source;
        Executor executor = this.executor;
        ImageListener listener = this.listener;

        // Checking closed under the reader's lock keeps a close that takes the same lock from
        // landing between the check and the post.
        synchronized (source.lock) {
            if (!source.closed) {
                executor.execute(new ImageTask(source, listener, (byte) 2));
            }
        }
    }
}
