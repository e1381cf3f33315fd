/*
 * Drives a separate worker process over a request stream and a reply stream, one framed message at
 * a time. Each operation builds a RequestBuilder from a request code and its arguments, then
 * sendRequest or executeWithTimeout writes it with writeFrame and parses the answer with
 * readReply. An optional timeout for this runs on a shared single-thread scheduler. Frames carry a
 * little-endian length prefix, and replies start with a status int, where a negative value becomes
 * a ConflictException carrying the errno. The request methods hold this object's lock because the
 * streams are shared, and several of them finish by closing the streams and waiting for the
 * process to exit.
 */
package unnamed;

import android.system.OsConstants;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class RootWorker {
    /**
     * Holds the timers armed around each request. Because removal on cancel is on, a cancelled
     * timer leaves the queue at once instead of waiting out its delay.
     */
    public static final ScheduledThreadPoolExecutor timeoutScheduler;
    public static final ExecutorService workerExecutor;
    public volatile boolean stopped;
    public final OutputStream requestStream;
    public final Process process;
    public final DataInputStream replyStream;

    static {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new WorkerThreadFactory((byte) 8));
        executor.setRemoveOnCancelPolicy(true);
        timeoutScheduler = executor;
        workerExecutor = Executors.newSingleThreadExecutor(new WorkerThreadFactory((byte) 9));
    }

    /**
     * The reply stream is wrapped once here, for readInt and readFully; both streams belong to
     * this worker and are closed by closeStreams.
     */
    public RootWorker(InputStream inputStream, OutputStream outputStream, Process process) {
        this.requestStream = outputStream;
        this.process = process;
        this.replyStream = new DataInputStream(inputStream);
    }

    /**
     * Asks the worker to end with request code 8 under a 180-second timeout, then closes both
     * streams and allows three seconds for an exit with status 0. Any other outcome is only
     * logged.
     */
    public static void shutdownWorker(RootWorker worker) throws InterruptedException {
        worker.sendRequest(new RequestBuilder(8), 180L, new ReplyReader((byte) 8));
        worker.closeStreams();
        Process workerProcess = worker.process;
        if (workerProcess.waitFor(3L, TimeUnit.SECONDS) && workerProcess.exitValue() == 0) {
            return;
        }
        Logger.warn("worker did not close successfully");
    }

    /** Returns true on the final marker, reports progress on a progress marker. */
    public static final boolean handleProgressFrame(ProgressListener listener, ByteBuffer buffer) {
        // Marker 1 is followed by an unsigned byte and two longs, all handed to the listener. Any
        // marker other than 0 or 1 is logged and treated as not final, and its bytes are left
        // unread.
        int marker = buffer.get() & 0xff;
        if (marker != 0) {
            if (marker == 1) {
                listener.invoke(buffer.get() & 0xff, buffer.getLong(), buffer.getLong());
                return false;
            }
            Logger.warn("bad progress");
            return false;
        }
        return true;
    }

    /**
     * Does the same shutdown as shutdownWorker, but the request and the exit wait share one
     * absolute System.nanoTime deadline.
     */
    public final void shutdownUntil(long deadlineNanos) throws InterruptedException {
        long remaining = deadlineNanos - System.nanoTime();
        // Takes whole seconds rounded down, plus one, with at least one second. Example: 2.5e9 ns
        // left gives 2 + 1 = 3 seconds, and a deadline already past gives 0 + 1 = 1.
        long timeoutSeconds = (remaining < 1L ? 1L : remaining) / 1000000000L + 1L;
        sendRequest(new RequestBuilder(8), timeoutSeconds, new ReplyReader((byte) 9));
        closeStreams();
        long left = deadlineNanos - System.nanoTime();
        // Time spent on the request is taken off the exit wait. Once the deadline has passed,
        // waitFor gets 0 and only checks whether the process has already ended.
        long waitNanos = left < 0L ? 0L : left;
        Process workerProcess = this.process;
        if (workerProcess.waitFor(waitNanos, TimeUnit.NANOSECONDS) && workerProcess.exitValue() == 0) {
            return;
        }
        Logger.warn("worker did not close successfully");
    }

    /**
     * Each stream is closed in its own try, so a failure on the request stream still lets the
     * reply stream close.
     */
    public final void closeStreams() {
        try {
            this.requestStream.close();
        } catch (final IOException ignored) {
        }
        try {
            this.replyStream.close();
        } catch (final IOException ignored) {
        }
    }

    public final void kill() {
        this.process.destroyForcibly();
    }

    /**
     * Reports whether the process ended within three seconds of the forced kill. An interrupt sets
     * the thread's flag again and reports false.
     */
    public final boolean killAndWait() {
        this.kill();
        try {
            return this.process.waitFor(3L, TimeUnit.SECONDS);
        } catch (final InterruptedException ignored) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * The timeout is in seconds and becomes an absolute nanoTime deadline, which StopTask also
     * receives.
     */
    public final boolean stopAndWait(final Long timeout) {
        TimeUnit unit = TimeUnit.SECONDS;
        Long deadline;
        if (timeout != null) {
            final long value = timeout.longValue();
            final long now = System.nanoTime();
            deadline = unit.toNanos(value) + now;
        } else {
            deadline = null;
        }
        final FutureTask task = new FutureTask<>(new StopTask(deadline, this, (byte) 2));
        // The stop runs on its own thread, so this method can give up waiting at the deadline
        // while that work continues.
        ByteEncoding.startThread("safebox-stop", new ClickHandler(task, (byte) 21), 23);
        Boolean status;
        try {
            if (deadline == null) {
                // Without a deadline the wait is capped at three seconds. With one, it is capped
                // at the time left, but never less than one nanosecond.
                status = (Boolean) task.get(3L, unit);
            } else {
                final long remaining = deadline - System.nanoTime();
                status = (Boolean) task.get(remaining < 1L ? 1L : remaining, TimeUnit.NANOSECONDS);
            }
        } catch (final Exception ignored) {
            if (ignored instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            status = Boolean.FALSE;
        }
        // A stop that failed or ran late ends with a forced kill of the process.
        if (!status) {
            this.kill();
        }
        return status;
    }

    public final synchronized void sendCopy(final byte[] volumeId, final String sourcePath, final byte[] password, final byte[] hmacKey, final byte[] secondaryKey, final EntryTransform onProgress) throws InterruptedException, ConflictException {
        // Uses code 109 when hmacKey is given and 102 when it is null; hmacKey is passed to
        // putBytePair in both cases.
        final RequestBuilder builder = new RequestBuilder((hmacKey == null) ? 102 : 109);
        builder.putBytePair(volumeId, hmacKey);
        builder.putString(sourcePath);
        builder.putBytePair(password, secondaryKey);
        this.sendCopyAndVerify(builder, onProgress);
    }

    /**
     * Sends two session ids under code 110 and checks the result exactly as sendCopy does.
     */
    public final synchronized void sendPairCopy(final byte[] primarySessionId, final byte[] secondarySessionId, final EntryTransform onProgress) throws InterruptedException, ConflictException {
        final RequestBuilder builder = new RequestBuilder(110);
        RequestBuilder.putBytes(builder, primarySessionId);
        RequestBuilder.putBytes(builder, secondarySessionId);
        this.sendCopyAndVerify(builder, onProgress);
    }

    /**
     * Success needs status 1 and an imported count equal to the total. Status and imported count
     * start at -1, so a reply that never sets them cannot pass. Only on success are the streams
     * closed and the exit awaited; otherwise EIO is thrown.
     */
    public final void sendCopyAndVerify(final RequestBuilder request, final EntryTransform onProgress) throws InterruptedException, ConflictException {
        final kotlin.jvm.internal.Ref.IntRef status = new kotlin.jvm.internal.Ref.IntRef();
        status.element = -1;
        final kotlin.jvm.internal.Ref.LongRef importedCount = new kotlin.jvm.internal.Ref.LongRef();
        importedCount.element = -1L;
        final kotlin.jvm.internal.Ref.LongRef totalCount = new kotlin.jvm.internal.Ref.LongRef();
        // CopyVerifyTask receives the three holders and the progress callback, and each reply
        // frame gets a fresh 600-second timer. totalCount starts at 0, unlike the other two
        // holders.
        this.executeWithTimeout(request, 600L, new CopyVerifyTask(status, importedCount, totalCount, onProgress, (byte) 3));
        // Example: a final status of 1 with 42 of 42 imported passes, but status 1 with 40 of 42
        // throws EIO.
        if (status.element == 1 && importedCount.element == totalCount.element) {
            this.closeStreams();
            final Process workerProcess = this.process;
            if (workerProcess.waitFor(3L, TimeUnit.SECONDS) && workerProcess.exitValue() == 0) {
                return;
            }
            Logger.warn("copy worker did not exit successfully");
            return;
        }
        Logger.warn("incomplete copy verification");
        throw new ConflictException(OsConstants.EIO);
    }

    /**
     * Sends one request, then reads reply frames until the frame task returns true. With a
     * timeout, the write and each read arm their own timer, so the limit applies per frame rather
     * than to the whole exchange. A long operation that keeps sending frames is never cut off.
     */
    public final void executeWithTimeout(final RequestBuilder request, final Long timeoutSeconds, final ProgressListener listener) {
        try {
            TimeUnit unit = TimeUnit.SECONDS;
            ScheduledThreadPoolExecutor scheduler = RootWorker.timeoutScheduler;
            if (timeoutSeconds != null) {
                // 0: pending, 1: finished in time, 2: timed out
                AtomicInteger state = new AtomicInteger(0);
                // RequestTimeout shares state. If it moves state away from 0 first, the
                // compareAndSet below fails and the request is reported as timed out even though
                // the write finished.
                Future future = scheduler.schedule(new RequestTimeout(state, this, (byte) 9), timeoutSeconds.longValue(), unit);
                try {
                    this.writeFrame(request);
                    if (!state.compareAndSet(0, 1)) {
                        throw new SocketTimeoutException("worker request timed out");
                    }
                } catch (Exception e) {
                    // An error raised after the timer fired is reported as the timeout, with the
                    // original error attached as its cause.
                    if (state.get() == 2) {
                        Throwable timedOut = new SocketTimeoutException("worker request timed out");
                        timedOut.initCause(e);
                        throw timedOut;
                    }
                    throw e;
                } finally {
                    // Claims the state on every path, so a timer that has not run yet finds it
                    // already taken. cancel(false) does not interrupt a timer that is already
                    // running.
                    state.compareAndSet(0, 1);
                    future.cancel(false);
                }
            } else {
                this.writeFrame(request);
            }
            boolean finished;
            do {
                if (timeoutSeconds != null) {
                    AtomicInteger state = new AtomicInteger(0);
                    Future future = scheduler.schedule(new RequestTimeout(state, this, (byte) 9), timeoutSeconds.longValue(), unit);
                    try {
                        finished = (Boolean) this.readReply(new ReadFrameTask(listener, (byte) 22));
                        if (!state.compareAndSet(0, 1)) {
                            throw new SocketTimeoutException("worker request timed out");
                        }
                    } catch (Exception e) {
                        if (state.get() == 2) {
                            Throwable timedOut = new SocketTimeoutException("worker request timed out");
                            timedOut.initCause(e);
                            throw timedOut;
                        }
                        throw e;
                    } finally {
                        state.compareAndSet(0, 1);
                        future.cancel(false);
                    }
                } else {
                    finished = (Boolean) this.readReply(new ReadFrameTask(listener, (byte) 22));
                }
            } while (!finished);
        } catch (Throwable thrown) {
            // Checked exceptions leave this method unchanged even though it does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    public final HashResult computeHash(final byte[] volumeId, final String path, final boolean recursive, final byte[] controlId, final byte[] sessionId) {
        // Uses code 107 when a session id is given and 1 otherwise; the hash request gets a
        // 600-second limit.
        final RequestBuilder builder = new RequestBuilder((sessionId == null) ? 1 : 107);
        builder.putBytePair(volumeId, sessionId);
        builder.putString(path);
        builder.putFlag(recursive ? 1 : 0);
        RequestBuilder.putBytes(builder, controlId);
        return (HashResult) this.sendRequest(builder, 600L, new ResultReader((byte) 29));
    }

    public final synchronized void sendCallbackRequest(final byte[] audioSettings, final String folderPath, final byte[] password, final PageHandler onPage) {
        final RequestBuilder builder = new RequestBuilder(104);
        RequestBuilder.putBytes(builder, audioSettings);
        builder.putString(folderPath);
        builder.putFlag(0);
        RequestBuilder.putBytes(builder, password);
        // Passes null for the timeout, so the call waits on the worker with no time limit.
        this.executeRequest(builder, null, new DispatchTask(this, onPage, (byte) 23));
    }

    public final synchronized ArrayList listEntries(final String path) throws IOException {
        final ArrayList merged = new ArrayList<>();
        int offset = 0;
        while (true) {
            final RequestBuilder builder = new RequestBuilder(3);
            builder.putName(path);
            builder.putInt(offset);
            // Each page reply returns the next offset to ask for, or 0 when the listing is
            // complete, and merged collects all pages.
            final int next = ((Number) this.sendRequest(builder, 180L, new ListReply(merged, (byte) 1))).intValue();
            // Example: offsets 0, 100, 250 and then 0 end the loop. A reply of 100 after asking at
            // 250 throws instead, so a repeating worker cannot keep the loop running forever.
            if (next != 0 && next <= offset) {
                throw new IOException("bad next index");
            }
            if (next == 0) {
                break;
            }
            offset = next;
        }
        return merged;
    }

    public final StatInfo statPath(final String path) {
        final RequestBuilder builder = new RequestBuilder(2);
        builder.putName(path);
        // Like the other small requests here, this uses a 180-second limit; the ReplyReader
        // variant decides how the body is parsed and what type comes back.
        final StatInfo stat = (StatInfo) this.sendRequest(builder, 180L, new ReplyReader((byte) 3));
        return stat;
    }

    public final int sendFlagRequest(final String path, final boolean enabled) {
        final RequestBuilder builder = new RequestBuilder(4);
        builder.putName(path);
        builder.putFlag(enabled ? 1 : 0);
        final int handle = ((Number) this.sendRequest(builder, 180L, new ResultReader((byte) 28))).intValue();
        return handle;
    }

    public final byte[] readBlock(final int handle, final int length, final long offset) {
        final RequestBuilder builder = new RequestBuilder(5);
        // Arguments go out as handle, offset, length, which is not the parameter order.
        builder.putInt(handle);
        builder.putLong(offset);
        builder.putInt(length);
        final byte[] result = (byte[]) this.sendRequest(builder, 180L, new ReplyReader((byte) 1));
        return result;
    }

    public final int writeBlock(final long offset, final byte[] data, final int handle, final int length) {
        // The second argument grows with the payload length. The data is then copied straight into
        // builder.buffer at builder.length, which must be advanced by hand because no put method
        // is used.
        final RequestBuilder builder = new RequestBuilder(9, length + 21);
        builder.putInt(handle);
        builder.putLong(offset);
        builder.putInt(length);
        builder.putLength(length);
        final byte[] buffer = (byte[]) builder.buffer;
        ByteArrays.copyInto(data, builder.length, 0, buffer, length);
        builder.length += length;
        final int status = ((Number) this.sendRequest(builder, 180L, new ReplyReader((byte) 14))).intValue();
        return status;
    }

    public final void sendIntRequest(final int requestType) {
        final RequestBuilder builder = new RequestBuilder(6);
        builder.putInt(requestType);
        this.sendRequest(builder, 180L, new ReplyReader((byte) 0));
    }

    public final void sendPathRequest(final String path) {
        final RequestBuilder builder = new RequestBuilder(13);
        builder.putName(path);
        this.sendRequest(builder, 180L, new ReplyReader((byte) 6));
    }

    public final void sendNameRequest(final String path) {
        final RequestBuilder builder = new RequestBuilder(12);
        builder.putName(path);
        this.sendRequest(builder, 180L, new ReplyReader((byte) 2));
    }

    public final void sendPairRequest(final String id, final String path) {
        final RequestBuilder builder = new RequestBuilder(15);
        builder.putName(id);
        builder.putName(path);
        this.sendRequest(builder, 180L, new ResultReader((byte) 27));
    }

    /**
     * This request ends the session. The streams are closed afterwards, and the result is returned
     * only if the process exits with status 0 within three seconds; otherwise it returns null.
     */
    public final byte[] verifyVolume(final byte[] id, final byte[] password, final byte[] flags) throws InterruptedException {
        final RequestBuilder builder = new RequestBuilder(111);
        builder.putBytePair(id, password);
        builder.putString("");
        builder.putFlag(0);
        RequestBuilder.putBytes(builder, flags);
        final byte[] result = (byte[]) this.sendRequest(builder, 600L, new ReplyReader((byte) 11));
        this.closeStreams();
        final Process workerProcess = this.process;
        if (workerProcess.waitFor(3L, TimeUnit.SECONDS) && workerProcess.exitValue() == 0) {
            return result;
        }
        Logger.warn("volume verification did not finish");
        return null;
    }

    public final Integer sendBytesRequest(final byte[] recipientPubkey) throws ConflictException {
        try {
            // Lets the compiler accept the catch below; the error arrives unchecked from sendRequest.
            if (false) {
                throw (ConflictException) null;
            }
            final RequestBuilder builder = new RequestBuilder(103);
            RequestBuilder.putBytes(builder, recipientPubkey);
            return (Integer) this.sendRequest(builder, 180L, new ReplyReader((byte) 12));
        } catch (final ConflictException ce) {
            // Only EINVAL is turned into a null result; every other errno is thrown again.
            if (ce.errno != OsConstants.EINVAL) {
                throw ce;
            }
            return null;
        }
    }

    public final void sendLongNameRequest(final String requestPayload) {
        final RequestBuilder builder = new RequestBuilder(14);
        builder.putName(requestPayload);
        this.sendRequest(builder, 600L, new ResultReader((byte) 26));
    }

    public final void sendModeRequest(final int requestType) {
        final RequestBuilder builder = new RequestBuilder(11);
        builder.putInt(requestType);
        this.sendRequest(builder, 180L, new ReplyReader((byte) 15));
    }

    public final void writeFrame(final RequestBuilder request) throws IOException {
        try {
            // Little-endian length prefix, not counting the 4 prefix bytes themselves.
            final int bodyLength = request.length - 4;
            final byte[] buffer = (byte[]) request.buffer;
            // Example: a request length of 14 gives a body of 10, written as the bytes 10, 0, 0,
            // 0.
            for (int n = 0; n < 4; ++n) {
                final byte shifted = (byte) (bodyLength >>> n * 8);
                buffer[n] = shifted;
            }
            final OutputStream requestStream = this.requestStream;
            requestStream.write(buffer, 0, request.length);
            requestStream.flush();
        } finally {
            // The buffer is zeroed even when the write fails, so a builder cannot be sent a second
            // time.
            ByteArrays.wipe((byte[]) request.buffer);
        }
    }

    public final Object readReply(final EntryTransform readFrame) throws IOException, ConflictException {
        final DataInputStream input = this.replyStream;
        // readInt reads big-endian, so the bytes are reversed to get the worker's little-endian
        // length. A valid length runs from 4, a bare status, up to 2097152.
        final int length = Integer.reverseBytes(input.readInt());
        if (length >= 4 && length <= 2097152) {
            final ByteBuffer buffer = ByteBuffer.wrap(new byte[length]).order(ByteOrder.LITTLE_ENDIAN);
            final Object o;
            try {
                input.readFully(buffer.array());
                final int i = buffer.getInt();
                // A negative status carries an errno, so -EINVAL becomes
                // ConflictException(EINVAL). Any positive value is rejected.
                if (i < 0) {
                    throw new ConflictException(-i);
                }
                if (i > 0) {
                    throw new IOException("bad status");
                }
                o = readFrame.invoke(buffer);
                // The reader must consume the whole body; leftover bytes mean the reply did not
                // have the shape it expected.
                if (buffer.hasRemaining()) {
                    throw new IOException("bad reply");
                }
            } catch (final BufferUnderflowException underflow) {
                throw new IOException("short reply");
            } finally {
                // The reply bytes are zeroed on every path, whether parsing succeeded or not.
                final byte[] frame = buffer.array();
                Arrays.fill(frame, 0, frame.length, (byte) 0);
            }
            return o;
        }
        // A frame length out of range is logged and fails the read, since the body cannot be skipped.
        Logger.warn("bad frame length");
        throw new IOException("bad frame length");
    }

    /**
     * Writes one request and runs task, which reads the reply, inside a single timeout window
     * covering both steps. With a null timeout neither step has a limit.
     */
    public final Object executeRequest(final RequestBuilder request, final Long timeoutSeconds, final Task task) {
        try {
            if (timeoutSeconds != null) {
                // 0: pending, 1: finished in time, 2: timed out
                AtomicInteger state = new AtomicInteger(0);
                RequestTimeout timeout = new RequestTimeout(state, this, (byte) 9);
                long seconds = timeoutSeconds;
                TimeUnit unit = TimeUnit.SECONDS;
                Future future = RootWorker.timeoutScheduler.schedule(timeout, seconds, unit);
                Object result;
                try {
                    this.writeFrame(request);
                    result = task.invoke();
                    // If the timer already claimed the state, the result is discarded and a
                    // timeout is reported instead.
                    if (!state.compareAndSet(0, 1)) {
                        throw new SocketTimeoutException("worker request timed out");
                    }
                } catch (Exception e) {
                    if (state.get() == 2) {
                        Throwable timedOut = new SocketTimeoutException("worker request timed out");
                        timedOut.initCause(e);
                        throw timedOut;
                    }
                    throw e;
                } finally {
                    state.compareAndSet(0, 1);
                    future.cancel(false);
                }
                return result;
            }
            this.writeFrame(request);
            return task.invoke();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The lock on this makes each write and its reply read a single unit, since every caller
     * shares the same two streams.
     */
    public final synchronized Object sendRequest(final RequestBuilder request, final Long timeoutSeconds, final EntryTransform readFrame) {
        return this.executeRequest(request, timeoutSeconds, new DispatchTask(this, readFrame, (byte) 22));
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared. The return
        // type exists only so callers can write throw in front of the call.
        throw (T) thrown;
    }
}
