/*
 * Binds the parser service, waits for its binder, creates a socket pair and asks the service to
 * start a worker on one end, then wraps the other end in a ServerProcess. On success, the binding
 * and the app's socket end pass to that ServerProcess, whose EndTask unbinds and runs release once
 * the worker ends. On any failure, the finally block closes both socket ends and unbinds.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts workers through the parser service: binds it, hands it the descriptors and the worker's
 * end of a frame socket, and returns the worker as a ServerProcess. The binding lasts until the
 * worker ends.
 */
public final class SocketHandles {
    /**
     * Up to four threads, none kept idle past 30 s. A SynchronousQueue hands each task straight to
     * a thread, so a fifth concurrent task is rejected.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 30L, TimeUnit.SECONDS, new SynchronousQueue<>(), new WorkerThreadFactory((byte) 9));

    private SocketHandles() {
    }

    /** A network worker ("serve-network") over the broker session's descriptor. */
    public static ServerProcess create(Context context, ParcelFileDescriptor descriptor, long deadline, Task isReleased, Task release) throws IOException {
        return start(context, deadline, isReleased, release, null, descriptor, null, null, null, null, null);
    }

    /** A network recovery worker over the session's descriptor and four files. */
    public static ServerProcess create(Context context, ParcelFileDescriptor descriptor, ParcelFileDescriptor first, ParcelFileDescriptor second, ParcelFileDescriptor third, ParcelFileDescriptor fourth, long deadline, Task isReleased, Task release) throws IOException {
        return start(context, deadline, isReleased, release, null, descriptor, first, second, third, fourth, null);
    }

    /**
     * mode null: network worker (one descriptor) or recovery worker (five); otherwise a container
     * worker for mode with container, control pipe and output (may be null).
     */
    public static ServerProcess start(Context context, long deadline, Task isReleased, Task release, String mode, ParcelFileDescriptor first, ParcelFileDescriptor second, ParcelFileDescriptor third, ParcelFileDescriptor fourth, ParcelFileDescriptor fifth, Task cancelled) throws IOException {
        // The application context is bound, so the binding does not depend on the caller's
        // lifetime and EndTask can unbind it later.
        Context app = context.getApplicationContext();
        Connection connection = new Connection();
        ParcelFileDescriptor[] pair = null;
        boolean bound = false;
        try {
            bound = app.bindService(new Intent(app, com.valsara.android.ParserService.class), connection, Context.BIND_AUTO_CREATE);
            if (!bound) {
                throw new IOException("parser service unavailable");
            }
            // Each wait lasts the smaller of 50 ms and BrokerConnector.remainingMillis(deadline);
            // between waits, cancelled is checked.
            while (!connection.latch.await(Math.min(50L, BrokerConnector.remainingMillis(deadline)), TimeUnit.MILLISECONDS)) {
                if (cancelled != null && Boolean.TRUE.equals(cancelled.invoke())) {
                    throw new IOException("worker start cancelled");
                }
            }
            ParserService service = ParserServiceBinder.asInterface(connection.binder);
            if (service == null) {
                throw new IOException("parser service unavailable");
            }
            pair = ParcelFileDescriptor.createSocketPair();
            WorkerJob job;
            // Which worker starts depends on the arguments: a mode gives a container worker, no
            // second descriptor a network worker, and otherwise a recovery worker with five
            // descriptors.
            if (mode != null) {
                job = service.startWorker(mode, first, second, third, pair[1], deadline);
            } else if (second == null) {
                job = service.startNetworkWorker(first, pair[1], deadline);
            } else {
                job = service.startRecoveryWorker(first, second, third, fourth, fifth, pair[1], deadline);
            }
            // The service has received the worker's end, so the app's copy is closed whether or
            // not a job came back.
            BrokerConnector.closeQuietly(pair[1]);
            if (job == null) {
                throw new IOException("worker launch failed");
            }
            ServerProcess process;
            try {
                process = new ServerProcess(job, pair[0], isReleased, new EndTask(app, connection, release));
            } catch (IOException e) {
                // If wrapping the socket fails, the worker is terminated; the finally block then
                // closes the pair and unbinds.
                job.terminate();
                throw e;
            }
            // Clearing both tells the finally block that the ServerProcess now owns the socket end
            // and the binding.
            pair = null;
            bound = false;
            return process;
        } catch (InterruptedException e) {
            // An interrupt while waiting for the binder surfaces as an IOException, and the
            // finally block still unbinds.
            throw new IOException("worker start interrupted", e);
        } finally {
            if (pair != null) {
                BrokerConnector.closeQuietly(pair[0]);
                BrokerConnector.closeQuietly(pair[1]);
            }
            if (bound) {
                app.unbindService(connection);
            }
        }
    }

    /** Ends the binding when the worker has ended, then runs the caller's release. */
    public static final class EndTask implements Runnable {
        public final Context context;
        public final ServiceConnection connection;
        public final Task release;

        public EndTask(Context context, ServiceConnection connection, Task release) {
            this.context = context;
            this.connection = connection;
            this.release = release;
        }

        @Override
        public final void run() {
            // Unbinding errors are swallowed so that release still runs.
            try {
                this.context.unbindService(this.connection);
            } catch (RuntimeException ignored) {
            }
            if (this.release != null) {
                this.release.invoke();
            }
        }
    }

    /** A binding to ParserService: the latch opens when the binder (or a null binding) arrives. */
    public static final class Connection implements ServiceConnection {
        public final CountDownLatch latch = new CountDownLatch(1);
        public volatile IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is stored before countDown, so start reads it once await returns true.
            this.binder = service;
            this.latch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // Opens the latch with binder left null, so start stops waiting instead of polling
            // until it is cancelled.
            this.latch.countDown();
        }
    }
}
