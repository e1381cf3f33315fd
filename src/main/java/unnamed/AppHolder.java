package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.system.OsConstants;
import android.util.Log;

import com.valsara.android.LockReceiver;
import com.valsara.android.SessionService;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/**
 * The app's session: the lock state the screens and services show, the one background job that may
 * run at a time (with its progress and cancel hooks), and the hooks tied to the open volume.
 */
public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();
    public static final AppHolder instance = INSTANCE;
    public static final AtomicInteger volumeIds = new AtomicInteger();
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "valsara-bg-" + AppHolder.threads.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    public static final AtomicInteger threads = new AtomicInteger();
    public static final LiveValue state = LiveValueFactory.create(new LockStatus(LockState.Locked, null, null, null, false));
    /** ByteArrayHolder(String text, Float fraction or null) while a job reports progress, else null. */
    public static final LiveValue progress = LiveValueFactory.create(null);
    /** The active network connection: the store that made it, its server session and idle timeout, under lock. */
    public static final Object lock = new Object();
    public static Object activeRunner;
    public static Object activeServer;
    public static Object activeTimeout;
    public Context context;
    public AtomicBoolean jobCancel;
    public final ArrayList cancelHooks = new ArrayList();
    public final IdentityHashMap lifetimes = new IdentityHashMap();

    public static LockStatus lockStatus() {
        return (LockStatus) state.getValue();
    }

    public final synchronized void init(Context context) {
        if (this.context != null) {
            return;
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        // The library is read once per process; it stays busy (unusable) until the scan ends.
        LibraryStore.libraryBusy.setValue(Boolean.TRUE);
        Context ctx = this.context;
        executor.execute(() -> {
            try {
                LibraryStore.INSTANCE.finishRescan(ctx);
            } catch (Throwable error) {
                Log.e("ValsaRa", "library scan failed", error);
                Dispatcher.showMessage(ctx.getString(com.valsara.android.pro.dev.R.string.error_invalid));
            }
        });
    }

    public final synchronized void publish(LockStatus status) {
        state.setValue(status);
        Context ctx = this.context;
        if (ctx == null) {
            return;
        }
        // The session service shows the state in a notification and stops itself once locked.
        if (status.state != LockState.Locked || SessionService.instance != null) {
            try {
                ctx.startForegroundService(new Intent(ctx, SessionService.class));
            } catch (RuntimeException refused) {
                Log.w("ValsaRa", "session notification refused", refused);
            }
        }
    }

    /** Tells the documents UI that the open volume's files changed. */
    public static void notifyChanged() {
        Context ctx = INSTANCE.context;
        if (ctx != null) {
            Uri roots = DocumentsContract.buildRootsUri(ctx.getPackageName() + ".documents");
            ctx.getContentResolver().notifyChange(roots, null);
        }
    }

    /**
     * Runs job on the calling thread as the app's one job, with title in the notification and
     * the status panel. Returns false, without running it, when the app is not locked, and false
     * when the job fails: the failure text (the job's own for a UserFacingException, else
     * failRes) goes to sink when it is an EntryTransform, else to the user. cancel, when given,
     * is the flag a cancel sets; progressState, when a LiveValue, is cleared at the end.
     */
    public static boolean runWithProgress(int failRes, String title, AtomicBoolean cancel, Object progressState, Object sink, Function0 job, int mask) {
        Context ctx = INSTANCE.context;
        try {
            execute(title, cancel, job);
            return true;
        } catch (BusyException busy) {
            return false;
        } catch (Throwable error) {
            Log.w("ValsaRa", "job failed", error);
            String text = error instanceof UserFacingException && ctx != null ? ((UserFacingException) error).toMessage(ctx) : ctx != null ? ctx.getString(failRes, String.valueOf(error.getMessage())) : null;
            if (sink instanceof EntryTransform) {
                ((EntryTransform) sink).invoke(text);
            } else {
                Dispatcher.showMessage(text);
            }
            return false;
        } finally {
            if (progressState instanceof LiveValue) {
                ((LiveValue) progressState).setValue(null);
            }
        }
    }

    /** Runs action as the app's job, like runWithProgress, but its failure (or busy) is thrown to the caller. */
    public static void runAction(String title, Function0 action) {
        try {
            execute(title, null, action);
        } catch (BusyException busy) {
            throw new UserFacingException(com.valsara.android.pro.dev.R.string.error_busy);
        }
    }

    /** Thrown by execute when another job or a session is active. */
    public static final class BusyException extends RuntimeException {
    }

    public static void execute(String title, AtomicBoolean cancel, Function0 job) {
        AppHolder holder = INSTANCE;
        synchronized (holder) {
            if (lockStatus().state != LockState.Locked) {
                throw new BusyException();
            }
            holder.jobCancel = cancel != null ? cancel : new AtomicBoolean();
            holder.cancelHooks.clear();
            holder.publish(new LockStatus(LockState.Working, null, null, title, lockStatus().networkAvailable));
        }
        progress.setValue(title == null ? null : new ByteArrayHolder(title, null));
        try {
            job.invoke();
        } finally {
            synchronized (holder) {
                holder.cancelHooks.clear();
                holder.jobCancel = null;
                holder.publish(new LockStatus(LockState.Locked, null, null, null, lockStatus().networkAvailable));
            }
            progress.setValue(null);
        }
    }

    public final synchronized boolean jobCancelled() {
        return this.jobCancel != null && this.jobCancel.get();
    }

    /** Cancels the running job: sets its flag and runs the hooks its steps registered. */
    public final void cancelJob() {
        ArrayList hooks;
        synchronized (this) {
            if (this.jobCancel == null) {
                return;
            }
            this.jobCancel.set(true);
            hooks = new ArrayList(this.cancelHooks);
            this.cancelHooks.clear();
        }
        runHooks(hooks);
    }

    /** hook runs if the running job is cancelled (now, if it already is); with no job running there is nothing to cancel. */
    public final void addCancelHook(Function0 hook) {
        synchronized (this) {
            if (this.jobCancel != null && !this.jobCancel.get()) {
                this.cancelHooks.add(hook);
                return;
            }
        }
        if (jobCancelled()) {
            runHooks(List.of(hook));
        }
    }

    /** Called before a job commits its result: a cancelled job stops here. */
    public final void prepare() {
        if (jobCancelled()) {
            throw new java.util.concurrent.CancellationException("job cancelled");
        }
    }

    public final void showProgress(String text, Float fraction) {
        progress.setValue(new ByteArrayHolder(text, fraction));
    }

    public final void clearProgress() {
        progress.setValue(null);
    }

    /** hook runs when the open volume is locked, unless lifetime is unregistered first. */
    public final synchronized void register(Object lifetime, Function0 hook) {
        ArrayList list = (ArrayList) this.lifetimes.get(lifetime);
        if (list == null) {
            list = new ArrayList();
            this.lifetimes.put(lifetime, list);
        }
        list.add(hook);
    }

    public final synchronized void unregister(Object lifetime) {
        this.lifetimes.remove(lifetime);
    }

    public final synchronized boolean isAlive(Object lifetime) {
        return this.lifetimes.containsKey(lifetime) && (!(lifetime instanceof RawEntry) || ((RawEntry) lifetime).alive);
    }

    public final void discard(Object lifetime) {
        unregister(lifetime);
        if (lifetime instanceof RawEntry) {
            ((RawEntry) lifetime).alive = false;
        }
    }

    public final boolean isNetworkVolume() {
        OpenVolume volume = lockStatus().volume;
        return volume != null && volume.locationId != null;
    }

    /**
     * A capture's hold on the open, writable volume; when the volume goes, it is no longer alive
     * and onLost runs on the main thread. EBUSY when there is no such volume.
     */
    public final RawEntry createEntry(long expiry, Task onLost) {
        LockStatus status = lockStatus();
        OpenVolume volume = status.volume;
        if (status.state != LockState.Open || volume == null || volume.readOnly || volume.restricted) {
            throw RequestState.sneakyThrow(new ConflictException(OsConstants.EBUSY));
        }
        RawEntry entry = new RawEntry(volume.entryId, volume.locationId, expiry, onLost);
        register(entry, (Function0) () -> {
            entry.alive = false;
            if (onLost != null) {
                Dispatcher.main.post(() -> onLost.invoke());
            }
            return kotlin.Unit.INSTANCE;
        });
        return entry;
    }

    /** Runs fn with the worker of the volume entry holds; EIO once that hold is gone. */
    public final Object register(RawEntry entry, EntryTransform fn) {
        OpenVolume volume = lockStatus().volume;
        if (!isAlive(entry) || volume == null || !(volume.session instanceof RootWorker)) {
            throw RequestState.sneakyThrow(new ConflictException(OsConstants.EIO));
        }
        RootWorker worker = (RootWorker) volume.session;
        synchronized (worker) {
            return fn.invoke(worker);
        }
    }

    /**
     * Runs fn with the open volume's worker, one use at a time: ENODEV when volumeId is not the
     * open volume, EROFS for a write to a read-only one.
     */
    public final Object runOnVolume(int volumeId, boolean write, Object lifetime, boolean quiet, EntryTransform fn) {
        LockStatus status = lockStatus();
        OpenVolume volume = status.volume;
        if (status.state != LockState.Open || volume == null || volume.volumeId != volumeId || !(volume.session instanceof RootWorker)) {
            throw RequestState.sneakyThrow(new ConflictException(OsConstants.ENODEV));
        }
        if (write && volume.readOnly) {
            throw RequestState.sneakyThrow(new ConflictException(OsConstants.EROFS));
        }
        RootWorker worker = (RootWorker) volume.session;
        synchronized (worker) {
            return fn.invoke(worker);
        }
    }

    /** Files were copied into the volume options name: the documents UI is told to look again. */
    public final void recordCopy(CopyOptions options, java.util.List results) {
        if (!results.isEmpty() && isAvailable(options)) {
            notifyChanged();
        }
    }

    /** Copy target options for entryId when it is the open, writable volume, else null. */
    public final CopyOptions lookup(String entryId) {
        OpenVolume volume = lockStatus().volume;
        if (volume == null || volume.readOnly || !volume.entryId.equals(entryId)) {
            return null;
        }
        return new CopyOptions(volume.volumeId, true, volume.entryId);
    }

    /** Whether the volume options were made for is still the open one. */
    public final boolean isAvailable(CopyOptions options) {
        LockStatus status = lockStatus();
        return status.state == LockState.Open && status.volume != null && status.volume.volumeId == options.volumeId;
    }

    /** Marks entry as being opened; false when the app is not locked. */
    public final synchronized boolean beginUnlock(Certificate entry) {
        if (lockStatus().state != LockState.Locked) {
            return false;
        }
        publish(new LockStatus(LockState.Unlocking, null, entry.id, null, lockStatus().networkAvailable));
        return true;
    }

    public final synchronized void opened(OpenVolume volume) {
        publish(new LockStatus(LockState.Open, volume, volume.entryId, null, volume.locationId != null));
        notifyChanged();
        // A network location's idle timeout (minutes; 0 keeps it open) sends LockReceiver the IDLE action when it ends.
        if (volume.locationId != null && activeTimeout instanceof Integer && (Integer) activeTimeout > 0 && this.context != null) {
            this.context.getSystemService(AlarmManager.class).set(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + 60000L * (Integer) activeTimeout, idleIntent(this.context));
        }
    }

    public static PendingIntent idleIntent(Context ctx) {
        return PendingIntent.getBroadcast(ctx, 0, new Intent("com.valsara.android.action.IDLE").setClass(ctx, LockReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Opens entry: starts its worker in serve mode and mounts it with the password (or, with
     * sessionKey, a key the worker gave before). The volume, or null after a failure, whose text
     * becomes the status message.
     */
    public final OpenVolume unlock(Certificate entry, byte[] password, String keyfile, boolean readOnly, byte[] sessionKey, byte[] control) {
        if (!beginUnlock(entry)) {
            return null;
        }
        Context ctx = this.context;
        RootWorker worker = null;
        try {
            java.io.File file = LibraryStore.INSTANCE.getEntryFile(ctx, entry);
            worker = CaptureHelper.startServerOrCheck(ctx, "serve", file, readOnly, () -> Boolean.valueOf(lockStatus().state == LockState.Locking));
            HashResult info = worker.computeHash(password, keyfile == null ? "" : keyfile, readOnly, control != null ? control : new byte[0], sessionKey);
            OpenVolume volume = new OpenVolume(volumeIds.incrementAndGet(), entry.id, entry.label, entry.id, null, readOnly || info.readOnly, info.hidden, false, false, worker);
            synchronized (this) {
                // A lock that came while the volume was being opened cancels the open.
                if (lockStatus().state != LockState.Unlocking) {
                    throw new java.util.concurrent.CancellationException("open cancelled");
                }
                opened(volume);
            }
            return volume;
        } catch (Throwable error) {
            Log.w("ValsaRa", "open failed", error);
            if (worker != null) {
                worker.kill();
            }
            if (error instanceof java.util.concurrent.CancellationException) {
                return null;
            }
            int errno = error instanceof ConflictException ? ((ConflictException) error).errno : 0;
            int res = error instanceof UserFacingException ? ((UserFacingException) error).messageRes
                    : errno == OsConstants.EACCES || errno == OsConstants.EPERM ? com.valsara.android.pro.dev.R.string.keyfile_password_invalid
                    : com.valsara.android.pro.dev.R.string.error_invalid;
            unlockFailed(entry.id, ctx.getString(res));
            return null;
        }
    }

    /** Back to Locked after a failed open of entryId, keeping message as the last error. */
    public final synchronized void unlockFailed(String entryId, String message) {
        publish(new LockStatus(LockState.Locked, null, entryId, message, lockStatus().networkAvailable));
    }

    /** Closes the open volume: runs its lifetime hooks and stops its session. reason, when given, is shown. */
    public final void lock(String reason) {
        ArrayList hooks = new ArrayList();
        OpenVolume volume;
        synchronized (this) {
            LockStatus status = lockStatus();
            if (status.state != LockState.Open && status.state != LockState.Unlocking) {
                return;
            }
            volume = status.volume;
            for (Object list : this.lifetimes.values()) {
                hooks.addAll((ArrayList) list);
            }
            this.lifetimes.clear();
            publish(new LockStatus(LockState.Locking, volume, status.activeId, null, status.networkAvailable));
        }
        runHooks(hooks);
        if (volume != null && volume.session instanceof RootWorker) {
            try {
                RootWorker.shutdownWorker((RootWorker) volume.session);
            } catch (Exception error) {
                Log.w("ValsaRa", "session close failed", error);
                ((RootWorker) volume.session).kill();
            }
        }
        synchronized (this) {
            publish(new LockStatus(LockState.Locked, null, null, reason, lockStatus().networkAvailable));
        }
        if (this.context != null) {
            this.context.getSystemService(AlarmManager.class).cancel(idleIntent(this.context));
        }
        notifyChanged();
        Dispatcher.showMessage(reason);
    }

    /** The idle alarm: locks an open volume that has no work in flight. */
    public final void lockIfIdle() {
        LockStatus status = lockStatus();
        if (status.state == LockState.Open && status.volume != null && !status.volume.busy) {
            lock(null);
        }
    }

    public static void runHooks(List hooks) {
        for (Object hook : hooks) {
            try {
                ((Function0) hook).invoke();
            } catch (RuntimeException error) {
                Log.w("ValsaRa", "cancel hook failed", error);
            }
        }
    }
}
