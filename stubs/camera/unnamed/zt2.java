// Stands in for CameraX's RequestWithCallback: the request (a), aborted flag (g) and the
// image-captured stage (c.Y, done once onImageCaptured ran).
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class zt2 {
    public final il a;
    public boolean g;
    public final Stage c = new Stage();
    public boolean completed;

    public zt2(il a) {
        this.a = a;
    }

    /** Marks the request complete. */
    public final void a() {
        this.completed = true;
    }

    public static final class Stage {
        public final CompletableFuture Y = new CompletableFuture();
    }
}
