/*
 * Runs one of several unrelated jobs chosen by mode, reading its inputs from four untyped slots
 * that each case casts to its own types. Mode 0 resolves a string and hands it to the main
 * executor. Modes 1 and 2 forward a camera capture result or failure to a held callback. Mode 3
 * opens a file descriptor for a new capture URI and posts it to the activity's main handler. Mode
 * 4 checks and registers a capture cleanup and posts the resulting message resource. Mode 5 loads
 * a listing and schedules follow-up work when it is enabled, and any other mode releases a texture
 * surface. Failures in modes 0 and 3 are wrapped in a kotlin Result Failure so they travel to the
 * main thread as values rather than as thrown exceptions.
 */
package unnamed;

import kotlin.Result.Failure;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;
import android.view.Surface;

import com.valsara.android.CaptureActivity;
import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The slot objects must match the casts of the case picked by mode; a mismatch shows up only as a
 * ClassCastException when run executes.
 */
public final class ActionTask implements Runnable {
    public final byte mode;
    public final Object primary;
    public final Object context;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Fixes mode 4, so the slots hold the capture entry, context, raw entry and journal record
     * that the cleanup case reads.
     */
    public ActionTask(CaptureEntry entry, RawEntry raw, Context context, JournalRecord record) {
        this.mode = 4;
        this.primary = entry;
        this.context = context;
        this.secondary = raw;
        this.tertiary = record;
    }

    // mode selects which action run() performs
    public ActionTask(Object primary, Object context, Object secondary, Object tertiary, byte mode) {
        this.mode = mode;
        this.primary = primary;
        this.context = context;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActivityState2 activityState2 = (ActivityState2) this.primary;
                Context context = (Context) this.context;
                NameResolver resolver = (NameResolver) this.secondary;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.tertiary;

                Object obj;
                try {
                    // Any Throwable from resolve, including a ClassCastException from the String
                    // cast, is caught and kept as a Failure instead of leaving the worker thread.
                    obj = (String) resolver.resolve(context, new ValueSource(atomicBoolean, (byte) 0), new DispatchFunction(resolver, context, (byte) 16));
                } catch (Throwable th) {
                    obj = new Failure(th);
                }

                // s is null on failure; both s and the raw obj, which then holds the Failure, are
                // passed on together.
                String s = (String) ((obj instanceof Failure) ? null : obj);

                // The rest of the work continues on the context's main executor.
                context.getMainExecutor().execute(new TaskRunnable2(activityState2, atomicBoolean, s, obj, context, (byte) 1));
                return;
            }
            case 1: {
                CameraCallbackHolder p1 = (CameraCallbackHolder) this.primary;
                CameraCaptureSession p2 = (CameraCaptureSession) this.context;
                CaptureRequest p3 = (CaptureRequest) this.secondary;
                TotalCaptureResult p4 = (TotalCaptureResult) this.tertiary;
                p1.callback.onCaptureCompleted(p2, p3, p4);
                return;
            }
            case 2: {
                CameraCallbackHolder p1 = (CameraCallbackHolder) this.primary;
                CameraCaptureSession p2 = (CameraCaptureSession) this.context;
                CaptureRequest p3 = (CaptureRequest) this.secondary;
                CaptureFailure p4 = (CaptureFailure) this.tertiary;
                p1.callback.onCaptureFailed(p2, p3, p4);
                return;
            }
            case 3: {
                CaptureCallback2 captureCallback2 = (CaptureCallback2) this.primary;
                CaptureActivity activity = (CaptureActivity) this.context;
                VideoControllerHolder videoControllerHolder = (VideoControllerHolder) this.secondary;
                VideoCaptureUseCase pendingState = (VideoCaptureUseCase) this.tertiary;
                Map flashLabels = CaptureActivity.flashLabels;
                CaptureManager captureManager = CaptureManager.INSTANCE;
                // Returns without opening anything when CaptureManager does not accept this
                // callback.
                if (!captureManager.isValid(captureCallback2))
                    return;
                Object fdResult;
                try {
                    // open() is inside the try, so if it throws, the error is reported the same
                    // way as a failed file open.
                    captureCallback2.open();
                    Uri outputUri = CaptureManager.createCaptureUri(activity, captureCallback2);
                    ContentResolver resolver = activity.getContentResolver();
                    // "rwt" opens the file read-write and truncates it; a null descriptor is
                    // turned into an exception so it also ends up as a Failure.
                    ParcelFileDescriptor fd = resolver.openFileDescriptor(outputUri, "rwt");
                    if (fd == null)
                        throw new IllegalStateException("Required value was null.");
                    fdResult = fd;
                } catch (Throwable th) {
                    fdResult = new Failure(th);
                }
                // Either the descriptor or the Failure is posted to the activity's main handler,
                // along with the video controller and the pending use case.
                activity.mainHandler.post(new TaskRunnable2(fdResult, activity, videoControllerHolder, captureCallback2, pendingState, (byte) 3));
                return;
            }
            case 4: {
                CaptureEntry entry = (CaptureEntry) this.primary;
                RawEntry raw = (RawEntry) this.secondary;
                Context context = (Context) this.context;
                JournalRecord record = (JournalRecord) this.tertiary;
                Integer stringRes = null;
                try {
                    try {
                        // A mismatched entry is thrown as EXDEV, so it goes through the same errno
                        // mapping as errors from register.
                        if (!CaptureFiles.matchesEntry(entry, raw.entryId, raw.volumeId))
                            throw new ConflictException(OsConstants.EXDEV);
                        AppHolder.INSTANCE.register(raw, new CopyAction(context, entry, (byte) 1));
                    } catch (Exception ex) {
                        ConflictException errno = null;
                        boolean isErrnoException = ex instanceof ConflictException;
                        if (isErrnoException) {
                            ConflictException ee = (ConflictException) ex;
                            errno = ee;
                        }
                        if (errno != null) {
                            stringRes = errno.errno;
                        } else {
                            stringRes = null;
                        }

                        int res;
                        if ((stringRes != null && stringRes == OsConstants.EXDEV)) {
                            res = R.string.capture_cleanup_wrong_container;
                        } else if ((stringRes != null && stringRes == OsConstants.EISDIR)) {
                            res = R.string.capture_cleanup_not_file;
                        } else {
                            res = R.string.capture_cleanup_failed;
                        }
                        stringRes = res;
                    }
                } finally {
                    // raw is unregistered whether registration succeeded or threw.
                    AppHolder.INSTANCE.unregister(raw);
                }
                // stringRes stays null on success and goes to ErrorTask on the main handler with
                // the journal record.
                CaptureManager.mainHandler.post(new ErrorTask(record, stringRes, (byte) 15));
                return;
            }
            case 5: {
                PeerEditionInfo holder = (PeerEditionInfo) this.primary;
                Context context = (Context) this.context;
                SharedPreferences prefs = (SharedPreferences) this.secondary;
                Dispatcher dispatcher = (Dispatcher) this.tertiary;
                int pref = MainActivity.$stable;
                PeerEditionInfo.Listing state = PeerEditionInfo.load(context);
                // The follow-up is scheduled on the main executor only when the loaded listing is
                // enabled.
                if (state.enabled) {
                    context.getMainExecutor().execute(new TaggedRunnable2(prefs, dispatcher, (byte) 10));
                }
                return;
            }
            default: {
                TextureHolder holder = (TextureHolder) this.primary;
                Surface surface = (Surface) this.context;
                OwnerState owner = (OwnerState) this.secondary;
                SurfaceState surfaceState = (SurfaceState) this.tertiary;
                Objects2.log("TextureViewImpl", "Safe to release surface.");
                // Clearing the field after release means a later run finds null and skips this
                // step.
                Releasable releasable = holder.releasable;
                if (releasable != null) {
                    releasable.release();
                    holder.releasable = null;
                }
                surface.release();
                // Owner and state are cleared only if they are still the instances captured when
                // this task was built, so a newer surface set up in the meantime is left alone.
                if (holder.surfaceOwner == owner)
                    holder.surfaceOwner = null;
                if (holder.surfaceState == surfaceState)
                    holder.surfaceState = null;
                return;
            }
        }
    }
}
