// Stands in for CameraX's post-view bitmap delivery (R8-merged; tag 7 is the only one used). The
// capture screen's callback takes no post-view bitmap, so running it drops the bitmap.
package unnamed;

public final class u8 implements Runnable {
    public final il request;
    public final Object bitmap;
    public final byte tag;

    public u8(il request, Object bitmap, byte tag) {
        this.request = request;
        this.bitmap = bitmap;
        this.tag = tag;
    }

    @Override
    public final void run() {
    }
}
