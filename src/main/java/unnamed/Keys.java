/*
 * Every call runs the service's runCommand on one end of the socket pair, in a shared pool, while
 * the calling thread does the byte exchange on the other end. It then waits up to 60 seconds for
 * runCommand's Boolean result. Once binding has succeeded, the local end and the binding are
 * released in finally. A reply that fails the result or length checks is zeroed before the
 * IOException is thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Client of the key commands (MathUtilKt.processKeyCommand), run in the isolated parser service:
 * binds it, passes one end of a socket pair to runCommand and, on the other end, writes the request,
 * half-closes and reads the reply, whose length must lie in the given range. "open" first gets the
 * one-byte go-ahead, then sends its second part. b, deriveKey, sealKey and openKey are the same call
 * under the callers' names; the trailing int is Kotlin's default-argument mask, unused here.
 */
public final class Keys {
    /**
     * A core size of 0 with a 30-second keep-alive lets idle threads end, and the unbounded queue
     * never refuses a task.
     */
    public static final ThreadPoolExecutor a = new ThreadPoolExecutor(0, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), new WorkerThreadFactory((byte) 9));
    /**
     * EXECUTOR and executor are the same pool object as a.
     */
    public static final ThreadPoolExecutor EXECUTOR = a;
    public static final ThreadPoolExecutor executor = a;

    private Keys() {
    }

    public static byte[] b(Context context, String command, KeyParams replyLength, KeyRequest request, int mask) {
        return run(context, command, replyLength, request, null);
    }

    public static byte[] deriveKey(Context context, String command, KeyParams replyLength, KeyRequest request, int mask) {
        return run(context, command, replyLength, request, null);
    }

    public static byte[] sealKey(Context context, String command, KeyParams replyLength, KeyRequest request, int mask) {
        return run(context, command, replyLength, request, null);
    }

    /** afterGoAhead is written once the service has read request and answered with the byte 1. */
    public static byte[] openKey(Context context, String command, KeyParams replyLength, KeyRequest afterGoAhead, KeyRequest request) {
        // The parameter order differs from run's: the second part comes fourth here and is passed
        // last to run.
        return run(context, command, replyLength, request, afterGoAhead);
    }

    public static byte[] run(Context context, String command, KeyParams replyLength, KeyRequest request, KeyRequest afterGoAhead) {
        try {
            // Binding through the application context keeps the binding apart from the caller's
            // lifetime, and the same context unbinds it in finally.
            Context app = context.getApplicationContext();
            SocketHandles.Connection connection = new SocketHandles.Connection();
            if (!app.bindService(new Intent(app, com.valsara.android.ParserService.class), connection, Context.BIND_AUTO_CREATE)) {
                throw new IOException("parser service unavailable");
            }
            ParcelFileDescriptor[] pair = null;
            try {
                // A connect timeout of 60 seconds ends the call with an IOException, and the
                // finally still unbinds.
                if (!connection.latch.await(60L, TimeUnit.SECONDS)) {
                    throw new IOException("parser service did not connect");
                }
                ParserService service = ParserServiceBinder.asInterface(connection.binder);
                if (service == null) {
                    throw new IOException("parser service unavailable");
                }
                // pair[0] stays in this process for the exchange, and pair[1] goes to the service.
                pair = ParcelFileDescriptor.createSocketPair();
                ParcelFileDescriptor remote = pair[1];
                // runCommand is submitted to the pool so this thread can write the request and
                // read the reply while the command runs; the remote descriptor is closed here once
                // the call returns.
                Future<Boolean> result = a.submit(() -> {
                    try {
                        return service.runCommand(command, remote);
                    } finally {
                        BrokerConnector.closeQuietly(remote);
                    }
                });
                byte[] reply = exchange(pair[0], request, afterGoAhead);
                boolean ok;
                try {
                    // This wait starts only after the reply has reached end of stream; a timeout
                    // or failure zeroes the reply and wraps the cause.
                    ok = result.get(60L, TimeUnit.SECONDS);
                } catch (Exception e) {
                    Arrays.fill(reply, (byte) 0);
                    throw new IOException("key command " + command + " failed", e);
                }
                // Both bounds are inclusive: with first 1 and last 65536, replies of 0 or 65537
                // bytes fail and a 32-byte reply passes.
                if (!ok || reply.length < replyLength.first || reply.length > replyLength.last) {
                    Arrays.fill(reply, (byte) 0);
                    throw new IOException("key command " + command + " failed");
                }
                return reply;
            } finally {
                if (pair != null) {
                    BrokerConnector.closeQuietly(pair[0]);
                }
                app.unbindService(connection);
            }
        } catch (Throwable t) {
            // Checked exceptions leave unchanged through sneakyThrow, although the method declares
            // none.
            throw RequestState.sneakyThrow(t);
        }
    }

    /**
     * Writes the request, optionally waits for the go-ahead byte and sends the second part,
     * half-closes, and then reads until end of stream.
     */
    private static byte[] exchange(ParcelFileDescriptor local, KeyRequest request, KeyRequest afterGoAhead) throws Exception {
        // Neither stream is closed here; run's finally closes the descriptor.
        DataOutputStream out = new DataOutputStream(new FileOutputStream(local.getFileDescriptor()));
        DataInputStream in = new DataInputStream(new FileInputStream(local.getFileDescriptor()));
        if (request != null) {
            request.writeTo(out);
            out.flush();
        }
        if (afterGoAhead != null) {
            // Any byte other than 1, including end of stream (-1), aborts before the second part
            // is sent.
            if (in.read() != 1) {
                throw new IOException("key command refused its input");
            }
            afterGoAhead.writeTo(out);
            out.flush();
        }
        // The service reads its input to the end before it answers.
        Os.shutdown(local.getFileDescriptor(), OsConstants.SHUT_WR);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop ends only when the service closes its end, so the reply is complete when the
        // loop exits.
        for (int n; (n = in.read(buffer)) >= 0; ) {
            reply.write(buffer, 0, n);
        }
        // Only the chunk buffer is zeroed here.
        Arrays.fill(buffer, (byte) 0);
        return reply.toByteArray();
    }
}
