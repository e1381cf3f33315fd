// Stands in for CameraX's Recording on the stand-in camera. Start comes at once and Status about
// once a second; stop() (or close()) writes a small MP4 of the recorded duration to the output
// descriptor and sends Finalize. The descriptor stays open: it belongs to the caller.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class VideoController implements AutoCloseable {
    public final PendingRecording pending;
    public final Executor executor;
    public final Consumer listener;
    public long startNanos;
    public long pausedNanos;
    public long pauseStart;
    public boolean finished;
    public HandlerThread ticker;

    public VideoController(PendingRecording pending, Executor executor, Consumer listener) {
        this.pending = pending;
        this.executor = executor;
        this.listener = listener;
    }

    final void begin() {
        this.startNanos = SystemClock.elapsedRealtimeNanos();
        emit(VideoRecordEvent.START, 0L, 0L, 0, null);
        this.ticker = new HandlerThread("camera-standin-recording");
        this.ticker.start();
        Handler handler = new Handler(this.ticker.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (VideoController.this) {
                    if (VideoController.this.finished) {
                        return;
                    }
                    if (VideoController.this.pauseStart == 0) {
                        // Status always reports zero bytes here, while CameraX's Status carries
                        // the bytes recorded so far.
                        emit(VideoRecordEvent.STATUS, recordedNanos(), 0L, 0, null);
                    }
                }
                handler.postDelayed(this, 1000L);
            }
        }, 1000L);
    }

    public final synchronized long recordedNanos() {
        long now = this.pauseStart != 0 ? this.pauseStart : SystemClock.elapsedRealtimeNanos();
        return Math.max(0L, now - this.startNanos - this.pausedNanos);
    }

    /**
     * No Pause or Resume event is sent here, unlike CameraX, which emits one for each pause() and
     * resume().
     */
    public final synchronized void pause() {
        if (!this.finished && this.pauseStart == 0) {
            this.pauseStart = SystemClock.elapsedRealtimeNanos();
        }
    }

    public final synchronized void resume() {
        if (!this.finished && this.pauseStart != 0) {
            this.pausedNanos += SystemClock.elapsedRealtimeNanos() - this.pauseStart;
            this.pauseStart = 0;
        }
    }

    public final void stop() {
        synchronized (this) {
            if (this.finished) {
                return;
            }
            long nanos = recordedNanos();
            this.finished = true;
            this.ticker.quitSafely();
            RecordingOutput output = this.pending.output;
            byte[] file = StandInMedia.mp4(nanos / 1_000_000L, this.pending.videoCapture.width, this.pending.videoCapture.height);
            int error = VideoRecordEvent.ERROR_NONE;
            Throwable cause = null;
            // Over the limit, this stub writes an empty file; CameraX stops recording at the limit
            // and keeps the file written so far.
            if (output.fileSizeLimit > 0 && file.length > output.fileSizeLimit) {
                error = VideoRecordEvent.ERROR_FILE_SIZE_LIMIT_REACHED;
                file = new byte[0];
            }
            try {
                FileOutputStream out = new FileOutputStream(output.descriptor.getFileDescriptor());
                out.write(file);
                out.flush();
            } catch (IOException e) {
                error = VideoRecordEvent.ERROR_UNKNOWN;
                cause = e;
            }
            emit(VideoRecordEvent.FINALIZE, nanos, file.length, error, cause);
        }
    }

    @Override
    public final void close() {
        stop();
    }

    private void emit(int kind, long nanos, long bytes, int error, Throwable cause) {
        VideoRecordEvent event = new VideoRecordEvent(kind, nanos, bytes, this.pending.audioEnabled, error, cause);
        this.executor.execute(() -> this.listener.accept(event));
    }
}
