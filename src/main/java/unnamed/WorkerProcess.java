/*
 * Talks to a child process over its stdin and stdout using frames with a little-endian length
 * prefix. Each public command fills a RequestBuffer created from a request code, then sends it
 * through request or runWithTimeout, which write it with writeFrame. readReply then checks one
 * reply frame and hands its body to a parser. The synchronized methods hold the object lock for a
 * whole exchange, so frames from different threads do not interleave on the shared streams.
 * Optional timeouts run on a shared single-thread scheduler. Shutdown either sends request 8 and
 * waits for exit code 0, or destroys the process forcibly.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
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

public final class WorkerProcess {
    public static final ScheduledThreadPoolExecutor timeoutExecutor;
    public static final ExecutorService workerExecutor;
    public volatile boolean closed;
    public final Process process;
    public final OutputStream stdin;
    public final DataInputStream stdout;

    static {
        // Remove-on-cancel takes each cancelled timer out of the queue at once, since every
        // exchange schedules and cancels at least one timer.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactoryImpl((byte) 6));
        scheduledThreadPoolExecutor.setRemoveOnCancelPolicy(true);
        timeoutExecutor = scheduledThreadPoolExecutor;
        workerExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryImpl((byte) 7));
    }

    public WorkerProcess(InputStream inputStream, OutputStream outputStream, Process process) {
        this.stdin = outputStream;
        this.process = process;
        // DataInputStream supplies the readInt and readFully calls that readReply depends on.
        this.stdout = new DataInputStream(inputStream);
    }

    public static void closeWorker(WorkerProcess workerProcess) throws InterruptedException {
        // Sends request 8 with a 180-second limit, then closes both streams and gives the process
        // 3 seconds to exit. A non-zero exit or a slow exit is only logged.
        workerProcess.request(new RequestBuffer(8), Long.valueOf(180L), new WorkerReplyParser((byte) 2));
        workerProcess.closeStreams();
        Process process = workerProcess.process;
        if (process.waitFor(3L, TimeUnit.SECONDS) && process.exitValue() == 0) {
            return;
        }
        Log2.error("worker did not close successfully");
    }

    public static final boolean readProgress(ProgressListener progressListener, ByteBuffer byteBuffer) {
        // The first unsigned byte is a tag. 0 returns true, 1 delivers an unsigned byte and two
        // longs to the listener and returns false, and any other tag is logged and returns false.
        int i = byteBuffer.get() & 255;
        if (i != 0) {
            if (i != 1) {
                Log2.error("bad progress");
                return false;
            }
            progressListener.invoke(byteBuffer.get() & 255, byteBuffer.getLong(), byteBuffer.getLong());
            return false;
        }
        return true;
    }

    public final void verifyCopy(RequestBuffer requestBuffer, ReplyParser replyParser) throws InterruptedException, WorkerErrnoException {
        // The holders start at -1 and are filled by the listener during the exchange. If the
        // listener never sets status to 1, verification fails.
        Ref.IntRef status = new Ref.IntRef();
        status.element = -1;
        Ref.LongRef expected = new Ref.LongRef();
        expected.element = -1L;
        Ref.LongRef actual = new Ref.LongRef();
        runWithTimeout(requestBuffer, Long.valueOf(600L), new VerifyingProgressListener(status, expected, actual, replyParser, (byte) 3));
        // Only a verified copy closes the streams and waits for exit; otherwise the process is
        // left running and EIO is thrown.
        if (status.element == 1 && expected.element == actual.element) {
            closeStreams();
            Process process = this.process;
            if (process.waitFor(3L, TimeUnit.SECONDS) && process.exitValue() == 0) {
                return;
            }
            Log2.error("copy worker did not exit successfully");
            return;
        }
        Log2.error("incomplete copy verification");
        throw new WorkerErrnoException(OsConstants.EIO);
    }

    public final synchronized void sendSignedRequest(byte[] headBytes, String name, byte[] tailBytes, BinaryFunction callback) {
        // The frame holds headBytes, the name string, a 0 byte and tailBytes, in that order. A
        // null timeout means the reply is awaited with no limit.
        RequestBuffer requestBuffer = new RequestBuffer(104);
        RequestBuffer.appendBytes(requestBuffer, headBytes);
        requestBuffer.writeString(name);
        requestBuffer.writeByte(0);
        RequestBuffer.appendBytes(requestBuffer, tailBytes);
        RequestReplyLambda replyLambda = new RequestReplyLambda(this, callback, (byte) 21);
        requestWithTimeout(requestBuffer, null, replyLambda);
    }

    public final int writeChunk(long location, byte[] blockBytes, int offset, int length) {
        // Capacity is sized for length plus the fixed fields, and ensureCapacity guarantees room
        // before the raw copy.
        RequestBuffer requestBuffer = new RequestBuffer(9, length + 21);
        requestBuffer.writeInt(offset);
        requestBuffer.writeLong(location);
        requestBuffer.writeInt(length);
        requestBuffer.ensureCapacity(length);
        // Copies length bytes of blockBytes into the buffer at its current position. position must
        // then be advanced by hand, because the copy bypasses the buffer's write methods.
        ByteUtils.copyInto(blockBytes, (byte[]) requestBuffer.buffer, requestBuffer.position, 0, length);
        requestBuffer.position += length;
        // The reply parser's Number result is returned as an int.
        return ((Number) request(requestBuffer, Long.valueOf(180L), new WorkerReplyParser((byte) 7))).intValue();
    }

    /**
     * Synchronized so that a frame and its reply are never split by another thread's exchange on
     * the same streams.
     */
    public final synchronized Object request(RequestBuffer requestBuffer, Long timeoutSeconds, ReplyParser replyParser) {
        RequestReplyLambda replyLambda = new RequestReplyLambda(this, replyParser, (byte) 20);
        return requestWithTimeout(requestBuffer, timeoutSeconds, replyLambda);
    }

    public final void sendIndexCommand(int index) {
        RequestBuffer requestBuffer = new RequestBuffer(6);
        requestBuffer.writeInt(index);
        request(requestBuffer, Long.valueOf(180L), new ReplyDecoder((byte) 24));
    }

    public final void closeStreams() {
        try {
            this.stdin.close();
        } catch (IOException ignored) {
        }
        try {
            this.stdout.close();
        } catch (IOException ignored) {
        }
    }

    public final synchronized void sendCopyRequest(byte[] source, String name, byte[] target, byte[] sourceExtra, byte[] targetExtra, CopyCallback callback) throws InterruptedException, WorkerErrnoException {
        int command;
        // The presence of sourceExtra selects request 109 over 102, and writeBytePair sends each
        // byte array together with its optional extra.
        if (sourceExtra != null) {
            command = 109;
        } else {
            command = 102;
        }
        RequestBuffer requestBuffer = new RequestBuffer(command);
        requestBuffer.writeBytePair(source, sourceExtra);
        requestBuffer.writeString(name);
        requestBuffer.writeBytePair(target, targetExtra);
        // Runs through verifyCopy, so each write and each progress read gets a 600-second limit
        // and the copy must verify.
        verifyCopy(requestBuffer, callback);
    }

    public final void sendPathCommand(String path) {
        RequestBuffer requestBuffer = new RequestBuffer(12);
        requestBuffer.writePath(path);
        request(requestBuffer, Long.valueOf(180L), new ReplyDecoder((byte) 26));
    }

    public final void sendPathRequest(String path) {
        RequestBuffer requestBuffer = new RequestBuffer(14);
        requestBuffer.writePath(path);
        // Unlike sendPathCommand, this request allows 600 seconds instead of 180.
        request(requestBuffer, Long.valueOf(600L), new ReplyDecoder((byte) 20));
    }

    public final void sendIntCommand(int value) {
        RequestBuffer requestBuffer = new RequestBuffer(11);
        requestBuffer.writeInt(value);
        request(requestBuffer, Long.valueOf(180L), new WorkerReplyParser((byte) 8));
    }

    public final synchronized void sendCopyRaw(byte[] source, byte[] target, CopyCallback callback) throws InterruptedException, WorkerErrnoException {
        RequestBuffer requestBuffer = new RequestBuffer(110);
        RequestBuffer.appendBytes(requestBuffer, source);
        RequestBuffer.appendBytes(requestBuffer, target);
        verifyCopy(requestBuffer, callback);
    }

    public final void destroyProcess() {
        // Kills the process without any request; the streams stay open.
        this.process.destroyForcibly();
    }

    public final synchronized ArrayList listFiles(String path) throws IOException {
        ArrayList arrayList = new ArrayList();
        // Entries arrive in pages. Each reply appends to arrayList and returns the index to ask
        // for next, and 0 means done.
        int index = 0;
        while (true) {
            RequestBuffer requestBuffer = new RequestBuffer(3);
            requestBuffer.writePath(path);
            requestBuffer.writeInt(index);
            int nextIndex = ((Number) request(requestBuffer, Long.valueOf(180L), new ListAppendParser(arrayList, (byte) 1))).intValue();
            // The next index must grow strictly, so a worker that repeats an index cannot loop
            // this forever. For example, 0 then 50 then 100 then 0 returns; 0 then 50 then 50
            // throws.
            if (nextIndex != 0 && nextIndex <= index) {
                throw new IOException("bad next index");
            }
            if (nextIndex == 0) {
                return arrayList;
            }
            index = nextIndex;
        }
    }

    public final void closeWithin(long deadlineNanos) throws InterruptedException {
        // The remaining time is clamped to at least 1 nanosecond so the close request still gets a
        // positive timeout.
        long remaining = deadlineNanos - System.nanoTime();
        if (remaining < 1) {
            remaining = 1;
        }
        // Whole seconds are rounded up by adding 1. For example, 2.5 seconds left gives 2 + 1 = 3,
        // so this step can run past the deadline.
        request(new RequestBuffer(8), Long.valueOf((remaining / 1000000000) + 1), new WorkerReplyParser((byte) 3));
        closeStreams();
        long remainingAfterClose = deadlineNanos - System.nanoTime();
        // Whatever time is left after closing the streams bounds the exit wait; if the deadline
        // has passed, waitFor gets 0 and only checks once.
        if (remainingAfterClose < 0) {
            remainingAfterClose = 0;
        }
        Process process = this.process;
        if (process.waitFor(remainingAfterClose, TimeUnit.NANOSECONDS) && process.exitValue() == 0) {
            return;
        }
        Log2.error("worker did not close successfully");
    }

    public final void deletePath(String path) {
        RequestBuffer requestBuffer = new RequestBuffer(13);
        requestBuffer.writePath(path);
        request(requestBuffer, Long.valueOf(180L), new WorkerReplyParser((byte) 0));
    }

    public final int setPathFlag(String path, boolean enabled) {
        RequestBuffer requestBuffer = new RequestBuffer(4);
        requestBuffer.writePath(path);
        // The flag is sent as a single byte, 1 or 0, and the reply parser's Number result comes
        // back as an int.
        requestBuffer.writeByte(enabled ? 1 : 0);
        return ((Number) request(requestBuffer, Long.valueOf(180L), new ReplyDecoder((byte) 22))).intValue();
    }

    public final void runWithTimeout(RequestBuffer requestBuffer, Long timeoutSeconds, ProgressListener progressListener) {
        try {
            Future timeoutFuture;
            // With a timeout, the write and each reply read get their own timeout window, so the
            // total time is unbounded as long as frames keep arriving in time. A null timeout
            // waits on each step with no limit.
            if (timeoutSeconds != null) {
                AtomicInteger atomicInteger = new AtomicInteger(0);
                timeoutFuture = timeoutExecutor.schedule(new TimeoutTask(atomicInteger, this, (byte) 9), timeoutSeconds.longValue(), TimeUnit.SECONDS);
                try {
                    writeFrame(requestBuffer);
                    // Setting the counter from 0 to 1 marks the step finished. If it is no longer
                    // 0, the timer ran first and the step counts as timed out even though it
                    // returned.
                    if (!atomicInteger.compareAndSet(0, 1)) {
                        throw new SocketTimeoutException("worker request timed out");
                    }
                } catch (Exception e) {
                    // Only a counter value of 2 turns a failure into a SocketTimeoutException with
                    // the original as cause; any other value rethrows it unchanged.
                    if (atomicInteger.get() != 2) {
                        throw e;
                    }
                    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("worker request timed out");
                    socketTimeoutException.initCause(e);
                    throw socketTimeoutException;
                } finally {
                    // Whichever way the step ends, the counter is marked finished and the pending
                    // timer is cancelled without interrupting it.
                    atomicInteger.compareAndSet(0, 1);
                    timeoutFuture.cancel(false);
                }
            } else {
                writeFrame(requestBuffer);
            }
            boolean done = false;
            // Progress frames keep arriving until the reply parser reports the final one.
            while (true) {
                if (timeoutSeconds != null) {
                    AtomicInteger atomicInteger2 = new AtomicInteger(0);
                    timeoutFuture = timeoutExecutor.schedule(new TimeoutTask(atomicInteger2, this, (byte) 9), timeoutSeconds.longValue(), TimeUnit.SECONDS);
                    try {
                        Object reply = readReply(new WrappingParser(progressListener, (byte) 21));
                        if (!atomicInteger2.compareAndSet(0, 1)) {
                            throw new SocketTimeoutException("worker request timed out");
                        }
                        done = ((Boolean) reply).booleanValue();
                    } catch (Exception e2) {
                        if (atomicInteger2.get() != 2) {
                            throw e2;
                        }
                        SocketTimeoutException socketTimeoutException2 = new SocketTimeoutException("worker request timed out");
                        socketTimeoutException2.initCause(e2);
                        throw socketTimeoutException2;
                    } finally {
                        atomicInteger2.compareAndSet(0, 1);
                        timeoutFuture.cancel(false);
                    }
                } else {
                    done = ((Boolean) readReply(new WrappingParser(progressListener, (byte) 21))).booleanValue();
                }
                if (done) {
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions escape undeclared through rethrow.
            throw rethrow(undeclared);
        }
    }

    public final byte[] readBlock(int index, int length, long location) {
        RequestBuffer requestBuffer = new RequestBuffer(5);
        requestBuffer.writeInt(index);
        requestBuffer.writeLong(location);
        requestBuffer.writeInt(length);
        return (byte[]) request(requestBuffer, Long.valueOf(180L), new ReplyDecoder((byte) 25));
    }

    public final Object readReply(ReplyParser replyParser) throws IOException, WorkerErrnoException {
        DataInputStream dataInputStream = this.stdout;
        // DataInputStream reads big-endian, so the bytes are reversed to get the little-endian
        // length the worker sends.
        int frameLength = Integer.reverseBytes(dataInputStream.readInt());
        // A frame must hold at least the 4-byte status and at most 2 MiB (2097152 bytes). Out of
        // range, the read fails, since the body cannot be skipped.
        if (frameLength >= 4 && frameLength <= 2097152) {
            ByteBuffer buffer = ByteBuffer.wrap(new byte[frameLength]).order(ByteOrder.LITTLE_ENDIAN);
            try {
                dataInputStream.readFully(buffer.array());
                // Negative status carries an errno, positive is a protocol error.
                int status = buffer.getInt();
                if (status >= 0) {
                    if (status > 0) {
                        throw new IOException("bad status");
                    }
                    Object result = replyParser.invoke(buffer);
                    // The parser must consume the whole body; leftover bytes mean the reply did
                    // not match what the parser expected.
                    if (buffer.hasRemaining()) {
                        throw new IOException("bad reply");
                    }
                    return result;
                }
                // A status of -5, for example, becomes WorkerErrnoException with errno 5.
                throw new WorkerErrnoException(-status);
            } catch (BufferUnderflowException ignored) {
                // Raised when the parser reads past the end of the body, for example when it
                // expects a long but only 3 bytes are left.
                throw new IOException("short reply");
            } finally {
                byte[] bytes = buffer.array();
                // The body is zero-filled whether parsing succeeded or failed.
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
            }
        }
        Log2.error("bad frame length");
        throw new IOException("bad frame length");
    }

    public final void renamePath(String path, String newPath) {
        RequestBuffer requestBuffer = new RequestBuffer(15);
        requestBuffer.writePath(path);
        requestBuffer.writePath(newPath);
        request(requestBuffer, Long.valueOf(180L), new ReplyDecoder((byte) 21));
    }

    public final void writeFrame(RequestBuffer requestBuffer) throws IOException {
        try {
            OutputStream outputStream = this.stdin;
            // Little-endian length prefix, not counting the 4 prefix bytes themselves.
            int payloadLength = requestBuffer.position - 4;
            for (int i = 0; i < 4; i++) {
                ((byte[]) requestBuffer.buffer)[i] = (byte) (payloadLength >>> (i * 8));
            }
            outputStream.write((byte[]) requestBuffer.buffer, 0, requestBuffer.position);
            outputStream.flush();
        } finally {
            // Runs even when the write fails, so the request buffer's bytes are handed to
            // ByteUtils.wipe in every case.
            ByteUtils.wipe((byte[]) requestBuffer.buffer);
        }
    }

    public final PathStat statPath(String path) {
        RequestBuffer requestBuffer = new RequestBuffer(2);
        requestBuffer.writePath(path);
        return (PathStat) request(requestBuffer, Long.valueOf(180L), new ReplyDecoder((byte) 27));
    }

    public final boolean stopWithin(Long timeoutSeconds) {
        final Long deadline;
        if (timeoutSeconds != null) {
            deadline = Long.valueOf(System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds.longValue()));
        } else {
            deadline = null;
        }
        // The stop runs on its own thread, so a worker that never answers cannot block this caller
        // past the wait below.
        FutureTask futureTask = new FutureTask(new StopCallable(deadline, this, (byte) 1));
        ThreadStarter.start("vaultdrive-stop", new DeferredAction(futureTask, (byte) 17), 23);
        Boolean stopped;
        try {
            if (deadline == null) {
                // With no deadline, the wait is capped at 3 seconds.
                stopped = (Boolean) futureTask.get(3L, TimeUnit.SECONDS);
            } else {
                long remaining = deadline.longValue() - System.nanoTime();
                // The remaining time is clamped to at least 1 nanosecond, so an expired deadline
                // still polls once instead of waiting forever.
                if (remaining < 1) {
                    remaining = 1;
                }
                stopped = (Boolean) futureTask.get(remaining, TimeUnit.NANOSECONDS);
            }
        } catch (Exception ignored) {
            // A timeout, a failure of the stop task or an interrupt all count as not stopped, and
            // the interrupt status is restored for the caller.
            if (ignored instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            stopped = Boolean.FALSE;
        }
        if (!stopped.booleanValue()) {
            // A stop that did not finish in time or failed falls back to killing the process. The
            // return value still reports false.
            destroyProcess();
        }
        return stopped.booleanValue();
    }

    public final boolean stopProcess() {
        destroyProcess();
        try {
            // Returns whether the process exited within 3 seconds after being killed.
            return this.process.waitFor(3L, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public final Integer checkAccess(byte[] keyBytes) throws WorkerErrnoException {
        try {
            // request() rethrows the worker's errno exception undeclared; this lets it be caught here.
            if (false) {
                throw (WorkerErrnoException) null;
            }
            RequestBuffer requestBuffer = new RequestBuffer(103);
            RequestBuffer.appendBytes(requestBuffer, keyBytes);
            return (Integer) request(requestBuffer, Long.valueOf(180L), new WorkerReplyParser((byte) 5));
        } catch (WorkerErrnoException e) {
            // EINVAL from the worker is reported as null; any other errno propagates.
            if (e.errno == OsConstants.EINVAL) {
                return null;
            }
            throw e;
        }
    }

    public final Object requestWithTimeout(RequestBuffer requestBuffer, Long timeoutSeconds, Producer producer) {
        try {
            Future timeoutFuture;
            if (timeoutSeconds != null) {
                AtomicInteger atomicInteger = new AtomicInteger(0);
                timeoutFuture = timeoutExecutor.schedule(new TimeoutTask(atomicInteger, this, (byte) 9), timeoutSeconds.longValue(), TimeUnit.SECONDS);
                try {
                    writeFrame(requestBuffer);
                    // The producer reads the reply while the timer is still armed, so the write
                    // and the read share one timeout window.
                    Object result = producer.invoke();
                    if (!atomicInteger.compareAndSet(0, 1)) {
                        throw new SocketTimeoutException("worker request timed out");
                    }
                    return result;
                } catch (Exception e) {
                    if (atomicInteger.get() != 2) {
                        throw e;
                    }
                    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("worker request timed out");
                    socketTimeoutException.initCause(e);
                    throw socketTimeoutException;
                } finally {
                    atomicInteger.compareAndSet(0, 1);
                    timeoutFuture.cancel(false);
                }
            }
            // Without a timeout, both the write and the read wait with no limit.
            writeFrame(requestBuffer);
            return producer.invoke();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final FileInfo requestFileInfo(byte[] keyBytes, String name, boolean enabled, byte[] dataBytes, byte[] extraBytes) {
        // The presence of extraBytes selects request 107 over 1. The request allows 600 seconds.
        RequestBuffer requestBuffer = new RequestBuffer(extraBytes == null ? 1 : 107);
        requestBuffer.writeBytePair(keyBytes, extraBytes);
        requestBuffer.writeString(name);
        requestBuffer.writeByte(enabled ? 1 : 0);
        RequestBuffer.appendBytes(requestBuffer, dataBytes);
        Long timeoutSeconds = Long.valueOf(600L);
        ReplyDecoder replyDecoder = new ReplyDecoder((byte) 23);
        return (FileInfo) request(requestBuffer, timeoutSeconds, replyDecoder);
    }

    // Rethrows checked exceptions without declaring them, as the callers' signatures do not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. Callers write throw rethrow(...) so the compiler treats the path
        // as ended.
        throw (T) thrown;
    }
}
