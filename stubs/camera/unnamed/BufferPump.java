// Stands in for CameraX's BufferedAudioStream collector: pump() moves queued audio buffers to the
// reader; the stand-in camera records no audio, so the queue stays empty.
package unnamed;

import java.util.ArrayDeque;

public final class BufferPump {
    public final ArrayDeque queue = new ArrayDeque();
    public final ArrayDeque ready = new ArrayDeque();

    public final synchronized void pump() {
        while (!this.queue.isEmpty()) {
            this.ready.add(this.queue.poll());
        }
    }
}
