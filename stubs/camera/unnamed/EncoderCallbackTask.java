// Stands in for CameraX's encoder callback posts (R8-merged; tag 0 tells the callback the encoder started).
package unnamed;

public final class EncoderCallbackTask implements Runnable {
    public final EncoderCallback callback;
    public final byte tag;

    public EncoderCallbackTask(EncoderCallback callback, byte tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
    }
}
