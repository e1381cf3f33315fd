/*
 * Runs a recovery request through a broker-launched worker process. apply connects a broker
 * session, arms a timeout at the session deadline, opens descriptors for the cipher, scratch and
 * recovery files, and starts a ServerProcess with them. It then sends one request built from
 * header, label and trailer and waits for the process to end. An out-of-space error becomes a
 * user-facing message; every other failure is rethrown unchanged. The opened descriptors are
 * closed whether the process started or failed to start.
 */
package unnamed;

import kotlin.Unit;

import android.app.Application;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.OsConstants;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RecoveryTask implements QuadFunction {
    public final NetworkState params;
    public final String filePath;
    public final String tempPath;
    /**
     * Passed to the broker connection, while header, label and trailer form the request body.
     */
    public final byte[] keyMaterial;
    public final byte[] header;
    public final String label;
    public final byte[] trailer;

    public RecoveryTask(NetworkState params, String filePath, String tempPath, byte[] keyMaterial, byte[] header, String label, byte[] trailer) {
        this.params = params;
        this.filePath = filePath;
        this.tempPath = tempPath;
        this.keyMaterial = keyMaterial;
        this.header = header;
        this.label = label;
        this.trailer = trailer;
    }

    @Override
    public Object apply(Object cipherFile, Object plainFile, Object recoveryFile, Object callback) {
        try {
            NetworkState params = this.params;
            String filePath = this.filePath;
            String tempPath = this.tempPath;
            byte[] keyMaterial = this.keyMaterial;
            byte[] header = this.header;
            String label = this.label;
            byte[] trailer = this.trailer;
            File cipherFile2 = (File) cipherFile;
            File plainFile2 = (File) plainFile;
            File recoveryFile2 = (File) recoveryFile;
            ProgressListener callback2 = (ProgressListener) callback;

            List<ParcelFileDescriptor> fds = new ArrayList<>();
            cipherFile2.getClass();
            plainFile2.getClass();
            ConnectOptions options = BrokerConnector.defaultOptions;

            Application app = NetworkLocationStore.appContext;
            // The application context must be set before this runs; otherwise this path throws.
            if (app == null) {
                Objects2.requireNonNull("app");
                throw null;
            }
            // The share and path from params are passed as user and secret. They, and both file
            // paths, must be non-null or getClass throws.
            String host = params.server;
            String user = params.share;
            String secret = params.path;
            user.getClass();
            secret.getClass();
            filePath.getClass();
            tempPath.getClass();
            BrokerSession session = BrokerConnector.connectBroker(app, host, user, secret, filePath, tempPath, keyMaterial, 2, null);

            ScheduledThreadPoolExecutor scheduler = BrokerConnector.scheduler;
            TimeoutTask timeoutTask = new TimeoutTask(session, (byte) 1);
            long deadline = session.deadline;
            long timeoutMs = deadline - SystemClock.uptimeMillis();
            // The delay runs to the session deadline and is clamped to 0, so a past deadline makes
            // the timeout task run at once.
            Future timeoutFuture = scheduler.schedule(timeoutTask, timeoutMs < 0 ? 0 : timeoutMs, TimeUnit.MILLISECONDS);

            WorkerHolder holder;
            try {
                try {
                    fds.add(ParcelFileDescriptor.open(cipherFile2, ParcelFileDescriptor.MODE_READ_WRITE));
                    fds.add(ParcelFileDescriptor.open(plainFile2, ParcelFileDescriptor.MODE_READ_WRITE));
                    fds.add(ParcelFileDescriptor.open(plainFile2, ParcelFileDescriptor.MODE_READ_ONLY));
                    fds.add(ParcelFileDescriptor.open(recoveryFile2, ParcelFileDescriptor.MODE_READ_WRITE));
                    // The scratch file is unlinked right after its two descriptors are opened, so
                    // it stays reachable only through those descriptors once its name is gone.
                    if (!plainFile2.delete()) {
                        throw new IOException("recovery scratch unlink failed");
                    }
                    // These tasks let the process handle ask whether the session is released and
                    // release it.
                    TaskRunnable isReleasedTask = new TaskRunnable(0, session, BrokerSession.class, "isReleased", "isReleased()Z", 0, (byte) 6);
                    TaskRunnable closeTask = new TaskRunnable(0, session, BrokerSession.class, "release", "release()V", 0, (byte) 7);
                    ServerProcess handle = SocketHandles.create(session.context, session.descriptor,
                            fds.get(0), fds.get(1), fds.get(2), fds.get(3),
                            session.deadline, isReleasedTask, closeTask);
                    // The timeout already fired, or the session was released meanwhile.
                    if (!timeoutFuture.cancel(false) || session.stopped.get() || SystemClock.uptimeMillis() >= deadline) {
                        handle.destroy();
                        throw new ConflictException(OsConstants.ETIMEDOUT);
                    }
                    holder = new WorkerHolder(new RootWorker(handle.input, handle.output, handle));
                } catch (Exception ex) {
                    // Any failure while opening, unlinking or starting releases the session before
                    // it propagates.
                    session.release();
                    throw ex;
                }
            } finally {
                // Cancelling again is harmless after success and stops a still-pending timeout
                // after a failure. The descriptors are closed on both paths.
                timeoutFuture.cancel(false);
                for (ParcelFileDescriptor fd : fds) {
                    BrokerConnector.closeQuietly(fd);
                }
            }

            // The cancel hook registered with AppHolder calls cancel on the holder.
            AppHolder.INSTANCE.addCancelHook(new TaskRunnable(0, holder, WorkerHolder.class, "cancel", "cancel()V", 0, (byte) 9));
            try {
                // Lets the catch below name ConflictException even when it is checked.
                if (false) {
                    throw (ConflictException) null;
                }
                RootWorker worker = holder.worker;
                try {
                    synchronized (worker) {
                        RequestBuilder request = new RequestBuilder(0x69);
                        RequestBuilder.putBytes(request, header);
                        request.putString(label);
                        request.putInt(0);
                        RequestBuilder.putBytes(request, trailer);
                        worker.executeWithTimeout(request, null, callback2);
                    }
                } catch (Throwable ex) {
                    // On any failure the worker is killed. Its process is then waited for only if
                    // done was still false, so it is waited for at most once, by whichever path
                    // gets there first, before the failure is rethrown.
                    worker.kill();
                    if (holder.done.compareAndSet(false, true)) {
                        holder.worker.process.waitFor();
                    }
                    throw ex;
                }
                // The success path claims done the same way before waiting.
                if (holder.done.compareAndSet(false, true)) {
                    holder.worker.process.waitFor();
                }
            } catch (ConflictException ex) {
                // Only ENOSPC becomes a user-facing out-of-space error; every other errno
                // propagates unchanged.
                if (ex.errno == OsConstants.ENOSPC) {
                    throw new UserFacingException(R.string.network_recover_no_space);
                }
                throw ex;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, including checked ones, leaves apply as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
