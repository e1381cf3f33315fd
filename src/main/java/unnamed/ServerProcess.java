package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A worker started through the parser service, seen as a Process: input and output are the app's
 * end of the frame socket. destroy kills the worker; once it has ended, onEnd runs (once).
 * isReleased, when given, answers whether what the worker serves has gone away; waitFor then
 * kills the worker.
 */
public final class ServerProcess extends Process {
    public final WorkerJob job;
    public final ParcelFileDescriptor socket;
    public final InputStream input;
    public final OutputStream output;
    public final Task isReleased;
    public final Runnable onEnd;
    public volatile Integer exitStatus;
    private boolean ended;

    public ServerProcess(WorkerJob job, ParcelFileDescriptor socket, Task isReleased, Runnable onEnd) throws IOException {
        this.job = job;
        this.socket = socket;
        this.isReleased = isReleased;
        this.onEnd = onEnd;
        this.input = new ParcelFileDescriptor.AutoCloseInputStream(socket);
        this.output = new ParcelFileDescriptor.AutoCloseOutputStream(socket.dup());
    }

    @Override
    public final OutputStream getOutputStream() {
        return this.output;
    }

    @Override
    public final InputStream getInputStream() {
        return this.input;
    }

    @Override
    public final InputStream getErrorStream() {
        return InputStream.nullInputStream();
    }

    @Override
    public final int waitFor() throws InterruptedException {
        while (true) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            if (poll(200L)) {
                return this.exitStatus;
            }
            Task released = this.isReleased;
            if (released != null && Boolean.TRUE.equals(released.invoke())) {
                destroy();
            }
        }
    }

    @Override
    public final int exitValue() {
        if (!poll(0L)) {
            throw new IllegalThreadStateException("worker has not exited");
        }
        return this.exitStatus;
    }

    @Override
    public final void destroy() {
        this.job.terminate();
        poll(1000L);
    }

    /** Whether the worker has ended, waiting up to timeoutMs. */
    private boolean poll(long timeoutMs) {
        if (this.exitStatus == null) {
            int status = this.job.awaitExit(timeoutMs);
            if (status < 0) {
                return false;
            }
            this.exitStatus = status;
        }
        synchronized (this) {
            if (this.ended) {
                return true;
            }
            this.ended = true;
        }
        if (this.onEnd != null) {
            this.onEnd.run();
        }
        return true;
    }
}
