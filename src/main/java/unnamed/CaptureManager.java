/*
 * Process-wide singleton that runs at most one photo or video capture at a time. It guards the
 * shared current-capture slot with the instance monitor and publishes progress through observable
 * state, cleanup and error values. startCapture reserves a journal entry, builds file paths and a
 * sink, then claims the slot and posts an expiry task to the main looper, keyed by the capture.
 * markStopped and onCaptureReleased count down pending work and hand off to processCapture, which
 * moves the state to Stopping and runs finishing work on a single-thread executor. applyState
 * closes a capture once, cancels its posted callbacks, and delivers the final state on the
 * executor or the main thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.system.OsConstants;

import com.valsara.android.pro.dev.R;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class CaptureManager {
    /**
     * Incremented by one on every reportError call.
     */
    public static final IntCounter captureCounter = new IntCounter(0);
    /**
     * The active capture, or null when idle; every write and most reads happen under this
     * instance's lock.
     */
    public static CaptureCallback2 currentCapture;
    public static final CaptureManager INSTANCE = new CaptureManager();
    /**
     * Starts idle; startCapture sets Active and processCapture or finishCapture sets Stopping.
     */
    public static final LiveValue state = LiveValueFactory.create(IdleState.INSTANCE);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so finishing and state-delivery tasks run one at a time in submission
     * order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * While true, startCapture refuses with EBUSY; reportError sets it back to false.
     */
    public static final LiveValue cleanupActive = LiveValueFactory.create(Boolean.FALSE);
    /**
     * Holds the last reported record and code, or null after a report with a null code.
     */
    public static final LiveValue errorState = LiveValueFactory.create(null);

    // Default-argument bridge: force is true unless bit 4 of the mask is set.
    public static void setCaptureStateDefault(CaptureManager manager, CaptureCallback2 capture, CaptureState captureState, int mask) {
        // Immediate is always false here. Mask 12 has the bit of value 4 set, so force becomes
        // false; mask 8 leaves it clear, so force stays true.
        manager.applyState(capture, captureState, (mask & 4) == 0, false);
    }

    public static boolean isCleanupActive() {
        return (Boolean) cleanupActive.getValue();
    }

    public static CaptureState getState() {
        return (CaptureState) state.getValue();
    }

    /**
     * Throws ConflictException with EBUSY when a capture or cleanup is active, ENOTSUP for video
     * on a network volume, and EIO when the entry stopped being alive during setup. Any exception
     * escapes unchecked through sneakyThrow. The busy checks are repeated after the unlocked setup
     * because the slot may have been claimed in between.
     */
    public final CaptureCallback2 startCapture(Context context, CaptureMode captureMode, CaptureKind captureKind, SuspendFunction2 callback) throws ConflictException {
        try {
            EqualityPolicy policy;
            synchronized (this) {
                if (currentCapture != null || isCleanupActive()) {
                    throw new ConflictException(OsConstants.EBUSY);
                }
                policy = EqualityPolicy.Policy7;
                // A leftover journal entry means an earlier capture still awaits cleanup, so a new
                // one is refused.
                if (!(policy.getJournal(context) instanceof NoEntry)) {
                    throw new IllegalStateException("pending capture cleanup");
                }
            }
            // The capture may live for 600000 ms, that is ten minutes of elapsed realtime.
            long expiry = SystemClock.elapsedRealtime() + 600000L;
            AtomicReference reference = new AtomicReference<>();
            AppHolder appHolder = AppHolder.INSTANCE;
            // The task gets the reference while it is still empty; the capture is stored in it
            // only after it is constructed further down.
            RawEntry entry = appHolder.createEntry(expiry, new DispatchingTask(reference, context, (byte) 18));
            // The entry is discarded before throwing, so a refused video keeps no reservation.
            if (captureKind == CaptureKind.Video && AppHolder.INSTANCE.isNetworkVolume()) {
                appHolder.discard(entry);
                throw new ConflictException(OsConstants.ENOTSUP);
            }
            // 32 random bytes become the capture id; only its first 24 characters appear in file
            // names.
            byte[] randomBytes = new byte[32];
            new SecureRandom().nextBytes(randomBytes);
            String id = ByteArrays.encode(randomBytes, new ByteEncoder((byte) 11));
            // A fixed US locale and UTC keep the timestamp format independent of device settings:
            // four-digit year through seconds, with an underscore between date and time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String timestamp = dateFormat.format(new Date());
            String shortId = id.substring(0, 24);
            String folder = captureKind == CaptureKind.Photo ? "/Pictures/ValsaRa" : "/Movies/ValsaRa";
            String finalPath = captureKind == CaptureKind.Photo ? folder + "/HD_" + timestamp + "_" + shortId + ".jpg" : folder + "/HD_" + timestamp + "_" + shortId + ".mp4";
            // The partial file is dot-prefixed and ends in .part, so its name never matches the
            // final .jpg or .mp4 name.
            String partialPath = captureKind == CaptureKind.Photo ? folder + "/.hd-capture-" + shortId + ".part" : folder + "/.hd-video-" + shortId + ".part";
            CaptureSink captureSink;
            try {
                if (captureKind == CaptureKind.Photo) {
                    // An eighth of the memory class in MiB, kept between 16 and 64 MiB.
                    int bufferSize = Math.min(67108864, Math.max(16777216,
                            context.getSystemService(ActivityManager.class).getMemoryClass() / 8 << 20));
                    // Photos are buffered in memory; videos write to a protected partial file.
                    captureSink = new ClosedState(new ChunkedBuffer(bufferSize));
                } else {
                    // Secure mode passes 8388608 bytes (8 MiB) to the file handle; every other
                    // mode passes 0.
                    captureSink = new OpenState(new ProtectedFileHandle(context, entry, partialPath, captureMode == CaptureMode.Secure ? 8388608L : 0L));
                }
            } catch (Exception e) {
                // Any failure while building the sink releases the reserved entry before
                // rethrowing.
                appHolder.discard(entry);
                throw e;
            }
            // Only the application context is stored in the capture.
            Context applicationContext = context.getApplicationContext();
            CaptureCallback2 capture = new CaptureCallback2(id, captureMode, captureSink, entry, finalPath, partialPath, expiry, applicationContext, callback);
            reference.set(capture);
            synchronized (this) {
                // The entry can expire or be released while the sink is built; EIO reports that
                // case.
                if (!appHolder.isAlive(entry)) {
                    appHolder.discard(entry);
                    throw new ConflictException(OsConstants.EIO);
                }
                if (currentCapture != null || isCleanupActive() || !(policy.getJournal(context) instanceof NoEntry)) {
                    appHolder.discard(entry);
                    throw new ConflictException(OsConstants.EBUSY);
                }
                // Claiming the slot and switching to Active happen under one lock, so no state
                // change lands between them.
                currentCapture = capture;
                setState(ActiveState.INSTANCE);
            }
            // Remaining lifetime is measured again after setup and clamped at zero, then added to
            // the uptime clock that postAtTime uses. The capture is the token, so applyState can
            // cancel the task.
            long remaining = expiry - SystemClock.elapsedRealtime();
            mainHandler.postAtTime(new CaptureRunnable(context, capture), capture, SystemClock.uptimeMillis() + (remaining >= 0L ? remaining : 0L));
            return capture;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mask 12 makes force false, so cancelling only takes effect while the capture is still
     * Preparing.
     */
    public final void cancelCapture(CaptureCallback2 capture) {
        setCaptureStateDefault(this, capture, IdleState.INSTANCE, 12);
    }

    public final void onCaptureFailed(Context context, CaptureCallback2 capture, Exception exception) {
        try {
            // Flag value 3 is read plus write URI permission; a failure to revoke is ignored so
            // the failure state is still applied.
            context.revokeUriPermission(createCaptureUri(context, capture), 3);
        } catch (Throwable ignored) {
        }
        ConflictException conflictException = exception instanceof ConflictException ? (ConflictException) exception : null;
        // ENOSPC maps to the out-of-space message, any other ConflictException to a mapped message
        // with save-failed as fallback, and any other exception to save-failed.
        setCaptureStateDefault(this, capture, new Failed(context.getString(conflictException != null && conflictException.errno == OsConstants.ENOSPC ? R.string.capture_video_space : conflictException != null ? CaptureFiles.captureErrorResId(conflictException, R.string.capture_video_save_failed) : R.string.capture_video_save_failed), false), 12);
    }

    /**
     * A null code clears the error value; otherwise the record and code are wrapped together.
     * Cleanup is marked finished in both cases.
     */
    public final synchronized void reportError(JournalRecord record, Integer num) {
        ByteArrayHolder byteArrayHolder;
        if (num != null) {
            int intValue = num.intValue();
            byteArrayHolder = new ByteArrayHolder(record, intValue);
        } else {
            byteArrayHolder = null;
        }
        errorState.setValue(byteArrayHolder);
        cleanupActive.setValue(Boolean.FALSE);
        IntCounter counter = captureCounter;
        counter.set(counter.get() + 1);
    }

    public final void onCaptureReleased(Context context, CaptureCallback2 capture) {
        boolean ready;
        synchronized (this) {
            if (currentCapture != capture) {
                return;
            }
            // Clamped at zero, so an extra release cannot drive the count negative.
            int remaining = Math.max(0, capture.pending - 1);
            capture.pending = remaining;
            // Processing starts only on the last release after stop; markStopped handles the
            // opposite order.
            ready = capture.stopped && remaining == 0;
        }
        if (ready) {
            processCapture(context, capture);
        }
    }

    /**
     * Registers a releasable for the capture's entry, then removes the journal entry if it matches
     * the partial file. A register failure on a Confirmed capture is swallowed. On a Preparing
     * capture, or for an EEXIST or EBUSY conflict, the original exception is rethrown. Anything
     * else is wrapped in FileAccessException.
     */
    public static void cleanUpCapture(Context context, CaptureCallback2 capture) {
        try {
            RawEntry entry = capture.entry;
            try {
                AppHolder.INSTANCE.register(entry, new Releasable2(capture, (byte) 10));
            } catch (Exception e) {
                CaptureStatus captureStatus = capture.status;
                if (captureStatus != CaptureStatus.Confirmed) {
                    if (captureStatus != CaptureStatus.Preparing && (!(e instanceof ConflictException)
                            || !java.util.Arrays.asList(new Integer[]{OsConstants.EEXIST, OsConstants.EBUSY}).contains(((ConflictException) e).errno))) {
                        throw new FileAccessException(e);
                    }
                    throw e;
                }
            }
            try {
                // Errors from reading or removing the journal entry are ignored.
                EqualityPolicy.Policy7.removeJournalIfMatches(context, CaptureFiles.readCaptureEntry(entry, capture.partialName));
            } catch (Throwable ignored) {
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Photo captures go straight to finishCapture. Video captures are checked for expiry and then
     * handed to the executor with task mode 2. Any other sink type is an internal error.
     */
    public final void processCapture(Context context, CaptureCallback2 capture) {
        CaptureSink captureSink = capture.sink;
        if (captureSink instanceof ClosedState) {
            finishCapture(context, capture);
            return;
        }
        if (captureSink instanceof OpenState) {
            if (SystemClock.elapsedRealtime() >= capture.expiry) {
                setCaptureStateDefault(this, capture, new Failed(context.getString(R.string.capture_expired), false), 12);
                return;
            }
            synchronized (this) {
                // A replaced or closed capture, or a state that is already Stopping, returns
                // without work, so the hand-off runs at most once.
                if (currentCapture != capture || capture.closed || Intrinsics.areEqual(getState(), StoppingState.INSTANCE)) {
                    return;
                }
                setState(StoppingState.INSTANCE);
            }
            executor.execute(new CaptureRunnable(capture, context, (byte) 2));
            return;
        }
        Preconditions.throwInternal();
    }

    /**
     * Photo path: fails an expired capture; otherwise it switches to Stopping once and runs task
     * mode 1 on the executor.
     */
    public final void finishCapture(Context context, CaptureCallback2 capture) {
        if (SystemClock.elapsedRealtime() >= capture.expiry) {
            setCaptureStateDefault(this, capture, new Failed(context.getString(R.string.capture_expired), false), 12);
            return;
        }
        synchronized (this) {
            if (currentCapture != capture || capture.closed || Intrinsics.areEqual(getState(), StoppingState.INSTANCE)) {
                return;
            }
            setState(StoppingState.INSTANCE);
        }
        executor.execute(new CaptureRunnable(capture, context, (byte) 1));
    }

    /**
     * Synchronized and reentrant, so ensureNotExpired and findPendingCapture can call it while
     * they already hold the lock.
     */
    public final synchronized boolean isValid(CaptureCallback2 capture) {
        return currentCapture == capture && !capture.closed && AppHolder.INSTANCE.isAlive(capture.entry);
    }

    public final synchronized JournalState getCleanupState(Context context) {
        CaptureCallback2 capture = currentCapture;
        // The message string is only tested for null, so this returns null whenever a capture is
        // current or cleanup is active.
        if ((capture == null && !isCleanupActive() ? null : context.getString(R.string.capture_cleanup_active)) != null) {
            return null;
        }
        JournalState cleanupState = EqualityPolicy.Policy7.getJournal(context);
        // A NoEntry journal state is reported as null.
        return !cleanupState.equals(NoEntry.INSTANCE) ? cleanupState : null;
    }

    public final void resetState() {
        synchronized (this) {
            // The state goes back to Idle only when no capture holds the slot, so an active
            // capture's state is left as it is.
            if (currentCapture == null) {
                setState(IdleState.INSTANCE);
            }
        }
    }

    public final void markStopped(Context context, CaptureCallback2 capture) {
        // An expired current capture is failed first. After that, the stopped flag is set, and
        // processing starts only when no releases are pending.
        expireIfNeeded(context);
        boolean ready;
        synchronized (this) {
            if (currentCapture != capture || capture.closed) {
                return;
            }
            capture.stopped = true;
            ready = capture.pending == 0;
        }
        if (ready) {
            processCapture(context, capture);
        }
    }

    public final synchronized void addOutputFlag(CaptureCallback2 capture, int i) {
        // Flags for a closed or replaced capture are dropped.
        if (currentCapture == capture && !capture.closed) {
            capture.outputFlags.add(Integer.valueOf(i));
        }
    }

    public final void finishWithList(CaptureCallback2 capture) {
        List copyList;
        synchronized (this) {
            // Copied under the lock, so addOutputFlag cannot change the list while the Saved state
            // is built.
            copyList = CollectionUtil.copyList(capture.outputFlags);
        }
        // Mask 8 keeps force true, so Saved applies even after Preparing; applyState always posts
        // Saved to the main thread.
        setCaptureStateDefault(this, capture, new Saved(capture.path, copyList), 8);
    }

    public final void scheduleExpiry(Context context, CaptureCallback2 capture) {
        // E.g. with expiry 5000 ms ahead, the expiry runnable is reposted for uptime plus 5000;
        // with no time left, the capture fails as expired.
        long remaining = capture.expiry - SystemClock.elapsedRealtime();
        if (remaining > 0L) {
            CaptureRunnable task = new CaptureRunnable(context, capture);
            long uptime = SystemClock.uptimeMillis() + (remaining < 0L ? 0L : remaining);
            mainHandler.postAtTime(task, capture, uptime);
            return;
        }
        setCaptureStateDefault(this, capture, new Failed(context.getString(R.string.capture_expired), false), 12);
    }

    public final void expireIfNeeded(Context context) {
        CaptureCallback2 capture;
        synchronized (this) {
            capture = currentCapture;
            // Only a current capture whose expiry has passed is kept; scheduleExpiry then takes
            // its failure branch.
            if (capture == null || SystemClock.elapsedRealtime() < capture.expiry) {
                capture = null;
            }
        }
        if (capture == null) {
            return;
        }
        scheduleExpiry(context, capture);
    }

    public final synchronized void ensureNotExpired(Context context, CaptureCallback2 capture) {
        try {
            // An expired capture is failed first, and the check below then throws because it is
            // closed.
            if (SystemClock.elapsedRealtime() >= capture.expiry) {
                scheduleExpiry(context, capture);
            }
            // Throws IOException unless the capture is still current, open, alive and Preparing.
            if (!isValid(capture) || capture.status != CaptureStatus.Preparing) {
                throw new IOException("capture expired");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final CaptureCallback2 findPendingCapture(Context context, String id) {
        expireIfNeeded(context);
        CaptureCallback2 capture;
        synchronized (this) {
            capture = currentCapture;
            // Keeps the capture only when the id matches, it is Device-mode or writes to a file,
            // it is not stopped, it is still valid, and the state is Active.
            if (capture == null || !capture.id.equals(id) || capture.mode != CaptureMode.Device && !(capture.sink instanceof OpenState)
                    || (capture.stopped || !INSTANCE.isValid(capture) || !Intrinsics.areEqual(getState(), ActiveState.INSTANCE))) {
                capture = null;
            }
        }
        return capture;
    }

    public final void applyState(CaptureCallback2 capture, CaptureState captureState, boolean force, boolean immediate) {
        synchronized (this) {
            // Returns early if the capture is not current, is already closed, or has left
            // Preparing without force; otherwise it is marked closed exactly once.
            if (currentCapture != capture || capture.closed || capture.status != CaptureStatus.Preparing && !force) {
                return;
            }
            capture.closed = true;
        }
        Handler handler = mainHandler;
        // Cancels every main-thread callback posted with this capture as token, including the
        // expiry task.
        handler.removeCallbacksAndMessages(capture);
        CaptureSink captureSink = capture.sink;
        ClosedState closedState = captureSink instanceof ClosedState ? (ClosedState) captureSink : null;
        if (closedState != null) {
            ChunkedBuffer buffer = closedState.buffer;
            // Cleared under the buffer's own monitor, which is separate from the manager lock.
            synchronized (buffer) {
                buffer.clear();
                buffer.open = true;
            }
        }
        // States other than Saved go to the executor unless immediate is set; Saved or immediate
        // states go to the main thread.
        if (!(captureState instanceof Saved) && !immediate) {
            executor.execute(new CaptureStateTask(capture, captureState, (byte) 0));
            return;
        }
        handler.post(new CaptureStateTask(capture, captureState, (byte) 1));
    }

    public static void setState(CaptureState captureState) {
        state.setValue(captureState);
    }

    public static Failed createPublishUncertainState(Context context, CaptureCallback2 capture) {
        // The capture path is appended on its own line after the uncertain-publish message.
        return new Failed(context.getString(R.string.capture_publish_uncertain) + "\n" + capture.path, false);
    }

    public static Uri createCaptureUri(Context context, CaptureCallback2 capture) {
        Uri parse = Uri.parse("content://" + context.getPackageName() + ".capture/" + capture.id);
        return parse;
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping. The unchecked generic cast
     * lets Java accept it, and the declared return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
