package unnamed;

import android.os.CancellationSignal;
import android.system.OsConstants;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A broker handshake in progress. cancel (from a lock, the caller's lifetime or the broker going
 * away) stops it: the socket is closed, a DNS query cancelled and the binding dropped, unless the
 * handshake is done and the session owns them.
 */
public final class CancelableTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public volatile boolean running;
    public volatile boolean done;
    public volatile Socket socket;
    public volatile CancellationSignal signal;
    public volatile DispatchTask dispatch;

    public final void throwIfCancelled() throws ConflictException {
        if (this.cancelled.get()) {
            throw new ConflictException(OsConstants.ECANCELED);
        }
    }

    public final void cancel() {
        this.cancelled.set(true);
        if (!this.running) {
            finish();
        }
    }

    public final synchronized void finish() {
        if (this.done) {
            return;
        }
        CancellationSignal currentSignal = this.signal;
        this.signal = null;
        if (currentSignal != null) {
            currentSignal.cancel();
        }
        Socket currentSocket = this.socket;
        this.socket = null;
        if (currentSocket != null) {
            try {
                currentSocket.close();
            } catch (Exception ignored) {
            }
        }
        DispatchTask unbind = this.dispatch;
        this.dispatch = null;
        if (unbind != null) {
            unbind.a();
        }
    }
}
