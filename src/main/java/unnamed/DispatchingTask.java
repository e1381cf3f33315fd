/*
 * A single Task class whose opcode, fixed at construction, picks one small action to run on two
 * untyped operands, so each call site must pass the operand types that action casts to. The
 * actions include UI state updates on the capture activity and removal of camera callbacks. They
 * also cover capture-journal cleanup and forget requests under the capture manager's lock,
 * composition slot lookup, cancellation flags and file stream reads. invoke returns Unit for
 * side-effect actions and a value for the others; any throwable, checked ones included, escapes
 * unchanged through rethrow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.hardware.camera2.CameraManager;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.valsara.android.CaptureActivity;
import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchingTask implements Task {
    public final byte opcode;
    public final Object first;
    public final Object second;

    /**
     * The operands are stored untyped and only the opcode decides how invoke casts them, so a
     * mismatched pair fails with a ClassCastException only when the task is invoked.
     */
    public DispatchingTask(Object obj, Object obj2, byte b) {
        this.opcode = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // The whole dispatch sits in one try so that checked exceptions from stream reads, closes
        // and callbacks can leave through rethrow.
        try {
            switch (this.opcode) {
                case 0: {
                    ((SwitchCallback) this.first).deliver((CallbackValue) this.second);
                    return Unit.INSTANCE;
                }
                case 1: {
                    AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    CopyOptions request = (CopyOptions) this.second;
                    // Availability is queried only when the shared flag is not yet cancelled, and
                    // the Boolean result becomes the task's value.
                    return !cancelled.get() && AppHolder.INSTANCE.isAvailable(request);
                }
                case 2: {
                    OpenDialogState openState = (OpenDialogState) this.first;
                    openState.dismiss();
                    // The dialog state is dismissed first, and only then does the static
                    // onDismissed hook run.
                    OpenDialogState.onDismissed();
                    return Unit.INSTANCE;
                }
                case 3: {
                    Progress progress = (Progress) this.first;
                    OpenDialogState openState = (OpenDialogState) this.second;
                    // A null progress closes the dialog; any other value leaves it as it is.
                    if (progress == null) {
                        openState.dismiss();
                    }
                    return Unit.INSTANCE;
                }
                case 4:
                    ((CapturePattern) this.first).value = ((Task) this.second).invoke();
                    return Unit.INSTANCE;
                case 5: {
                    ((java.util.function.Consumer) this.first).accept(this.second);
                    return Unit.INSTANCE;
                }
                case 6:
                    ((TaskSlot) this.first).task = (Task) this.second;
                    return Unit.INSTANCE;
                case 7: {
                    ShapeNode node = (ShapeNode) this.first;
                    DrawContext scope = (DrawContext) this.second;
                    // Recomputes the node's outline from the draw scope's current canvas size and
                    // layout direction, overwriting any earlier outline.
                    node.outline = node.shape.createOutline(scope.canvasState.size(), scope.getLayoutDirection(), scope);
                    return Unit.INSTANCE;
                }
                case 8: {
                    TextFieldValue value = (TextFieldValue) this.first;
                    MutableContent state = (MutableContent) this.second;
                    // Writes the new value back only when its selection range or composition
                    // differs from the stored one. A value that differs elsewhere but has the same
                    // selection and composition is not written.
                    if (!TextSelection.sameRange(value.selection, ((TextFieldValue) state.getValue()).selection)
                            || !Intrinsics.areEqual(value.composition, ((TextFieldValue) state.getValue()).composition)) {
                        state.setValue(value);
                    }
                    return Unit.INSTANCE;
                }
                // Opcodes 9 to 11 each unregister an availability callback, taking the camera
                // manager either directly or from the watcher.
                case 9:
                    ((CameraManager) this.first).unregisterAvailabilityCallback((CameraAvailabilityCallback) this.second);
                    return Unit.INSTANCE;
                case 10: {
                    CameraWatcher watcher = (CameraWatcher) this.first;
                    CameraWatchCallback callback = (CameraWatchCallback) this.second;
                    watcher.cameraManager.unregisterAvailabilityCallback(callback);
                    return Unit.INSTANCE;
                }
                case 11:
                    ((CameraManager) this.first).unregisterAvailabilityCallback((CameraWatchCallback) this.second);
                    return Unit.INSTANCE;
                case 12: {
                    CaptureState state = (CaptureState) this.first;
                    CaptureActivity activity = (CaptureActivity) this.second;
                    ActiveState finished = ActiveState.INSTANCE;
                    // A stopping state ignores the request entirely.
                    if (!Intrinsics.areEqual(state, StoppingState.INSTANCE)) {
                        // While a stop is pending, the only action is to cancel the current
                        // capture session, if there is one.
                        if ((Boolean) activity.stopPending.getValue()) {
                            CaptureCallback2 session = activity.session;
                            if (session != null) {
                                CaptureManager.INSTANCE.cancelCapture(session);
                            }
                        } else {
                            CaptureLaunchMode screen = activity.getScreen();
                            CaptureLaunchMode secureVideo = CaptureLaunchMode.SecureVideo;
                            // On the secure video screen with a recording in progress, the
                            // recording is stopped and the activity stays open.
                            if (screen == secureVideo && activity.activeRecording != null) {
                                activity.stopRecording(true);
                            } else if (activity.getScreen() != secureVideo
                                    || activity.getRecordState() != RecordState.Finishing
                                    || !Intrinsics.areEqual(state, finished)) {
                                // Outside the Secure and SecureVideo screens, or when the state is
                                // neither IdleState nor ActiveState, the activity finishes;
                                // otherwise the session is released and the chooser screen is
                                // shown. Example: the Secure screen with IdleState returns to the
                                // chooser.
                                if (activity.getScreen() != CaptureLaunchMode.Secure && activity.getScreen() != secureVideo
                                        || !Intrinsics.areEqual(state, IdleState.INSTANCE) && !Intrinsics.areEqual(state, finished)) {
                                    activity.finish();
                                } else {
                                    activity.releaseSession();
                                    activity.setScreen(CaptureLaunchMode.Chooser);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    CaptureActivity activity = (CaptureActivity) this.first;
                    VideoQuality videoQuality = (VideoQuality) this.second;
                    activity.videoQuality.setValue(videoQuality);
                    return Unit.INSTANCE;
                }
                case 14: {
                    CaptureActivity activity = (CaptureActivity) this.first;
                    MutableContent videoRef = (MutableContent) this.second;
                    VideoCaptureUseCase videoUseCase = (VideoCaptureUseCase) videoRef.getValue();
                    // Starts only when a video use case exists, the record state is Idle and no
                    // recording is held, so a second request during start-up does nothing.
                    if (videoUseCase != null && activity.getRecordState() == RecordState.Idle && activity.activeRecording == null) {
                        activity.setStatusText(null);
                        activity.fallbackText.setValue(null);
                        CaptureCallback2 session;
                        // If startCapture throws, the error message is shown and the record state
                        // stays Idle.
                        try {
                            CaptureManager manager = CaptureManager.INSTANCE;
                            Context applicationContext = activity.getApplicationContext();
                            CaptureMode mode = CaptureMode.Secure;
                            CaptureDispatcher dispatcher = new CaptureDispatcher(2, activity, CaptureActivity.class, "secureVideoCompleted",
                                    "secureVideoCompleted(Lcom/valsara/android/CaptureCoordinator$Active;Lcom/valsara/android/CaptureOutcome;)V",
                                    0, (byte) 0);
                            session = manager.startCapture(applicationContext, mode, CaptureKind.Video, dispatcher);
                            activity.session = session;
                        } catch (Exception e) {
                            activity.setStatusText(activity.getString(CaptureActivity.errorMessageRes(e)));
                            return Unit.INSTANCE;
                        }
                        // The record state and the holder are set on this thread before the
                        // background task is queued, so the guard above rejects a second start at
                        // once.
                        activity.setRecordState(RecordState.Starting);
                        VideoControllerHolder controller = activity.activeRecording = new VideoControllerHolder(session);
                        CaptureManager.executor.execute(new ActionTask(session, activity, controller, videoUseCase, (byte) 3));
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    CaptureActivity activity = (CaptureActivity) this.first;
                    JournalRecord record = (JournalRecord) this.second;
                    activity.showError(null);
                    CaptureManager manager = CaptureManager.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    boolean startCleanup = false;
                    // The checks and the flag change happen together under the manager lock, so
                    // cleanup is marked active only when no capture or cleanup is running;
                    // otherwise startCleanup stays false.
                    synchronized (manager) {
                        if (!CaptureManager.isCleanupActive() && CaptureManager.currentCapture == null) {
                            // Cleanup starts only when the stored journal still equals this
                            // record; otherwise the capture counter is incremented instead.
                            if (EqualityPolicy.Policy7.getJournal(applicationContext).equals(record)) {
                                CaptureManager.errorState.setValue(null);
                                CaptureManager.cleanupActive.setValue(Boolean.TRUE);
                                startCleanup = true;
                            } else {
                                IntCounter counter = CaptureManager.captureCounter;
                                counter.set(counter.get() + 1);
                            }
                        }
                    }
                    if (startCleanup) {
                        CaptureEntry provider = record.entry;
                        RawEntry lease;
                        // The entry is created outside the lock. If that fails, the error is
                        // reported against the record with the wrong-container message and no
                        // cleanup task is queued.
                        try {
                            lease = AppHolder.INSTANCE.createEntry(Long.MAX_VALUE, null);
                        } catch (Exception e) {
                            manager.reportError(record, R.string.capture_cleanup_wrong_container);
                            return Unit.INSTANCE;
                        }
                        CaptureManager.executor.execute(new ActionTask(provider, lease, applicationContext, record));
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    CaptureActivity activity = (CaptureActivity) this.first;
                    JournalState expected = (JournalState) this.second;
                    CaptureManager manager = CaptureManager.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    String error;
                    // Under the manager lock the request fails with a cleanup-active message while
                    // a capture or cleanup is running. It fails with a forget-failed message when
                    // the stored journal no longer equals the expected one.
                    synchronized (manager) {
                        if (CaptureManager.currentCapture != null || CaptureManager.isCleanupActive()) {
                            error = applicationContext.getString(R.string.capture_cleanup_active);
                        } else {
                            EqualityPolicy policy = EqualityPolicy.Policy7;
                            if (!policy.getJournal(applicationContext).equals(expected)) {
                                error = applicationContext.getString(R.string.capture_forget_failed);
                            } else {
                                try {
                                    // On success the journal is removed, the error state is
                                    // cleared, the counter is incremented and error stays null, so
                                    // showError receives null.
                                    policy.removeJournalIfMatches(applicationContext, null);
                                    CaptureManager.errorState.setValue(null);
                                    IntCounter counter = CaptureManager.captureCounter;
                                    counter.set(counter.get() + 1);
                                    error = null;
                                } catch (Exception e) {
                                    error = applicationContext.getString(R.string.capture_forget_failed);
                                }
                            }
                        }
                    }
                    activity.showError(error);
                    return Unit.INSTANCE;
                }
                case 17: {
                    IntCounter flashMode = (IntCounter) this.first;
                    MutableContent imageRef = (MutableContent) this.second;
                    // Cycles 0 -> 1 -> 2 -> 0.
                    int g = flashMode.get();
                    flashMode.set(g != 0 ? g != 2 ? 2 : 0 : 1);
                    // The new mode is pushed to the image capture use case only when one is
                    // present; otherwise only the counter changes.
                    ImageCaptureUseCase imageCapture = (ImageCaptureUseCase) imageRef.getValue();
                    if (imageCapture != null) {
                        imageCapture.setFlashMode(flashMode.get());
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    AtomicReference atomicReference = (AtomicReference) this.first;
                    Context appContext = (Context) this.second;
                    // Nothing happens when the reference holds no session.
                    CaptureCallback2 session = (CaptureCallback2) atomicReference.get();
                    if (session != null) {
                        CaptureManager manager = CaptureManager.INSTANCE;
                        // Example: with an expiry of 5000, an elapsed-realtime clock reading of
                        // 5000 or more picks the expired message, and a reading of 4999 picks the
                        // session-lost message.
                        int messageRes = SystemClock.elapsedRealtime() >= session.expiry ? R.string.capture_expired
                                : R.string.capture_session_lost;
                        CaptureManager.setCaptureStateDefault(manager, session, new Failed(appContext.getString(messageRes), false), 12);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    CompositionInspector inspector = (CompositionInspector) this.first;
                    Object key = this.second;
                    ChangedContext composer = inspector.composer;
                    SlotStore table = composer.slotTable;
                    SlotCursor cursor = table.openReader();
                    ObjectLocation location = null;
                    // Finds the first node or slot holding the key, directly or wrapped.
                    try {
                        int next;
                        search:
                        for (int group = 0; group < table.groupsSize; group = next) {
                            // A node group matches when its node is the key itself or a KeyedValue
                            // wrapping it. Matches use identity, not equals, and give a location
                            // with no slot.
                            if (cursor.isNode(group)) {
                                Object node = cursor.node(group);
                                KeyedValue keyed = node instanceof KeyedValue ? (KeyedValue) node : null;
                                if (node == key || (keyed != null ? keyed.value : null) == key) {
                                    location = new ObjectLocation(group, null);
                                    break;
                                }
                            }
                            int[] groups = cursor.groups;
                            int start = GroupLayout.dataAnchor(group, groups);
                            next = group + 1;
                            // The slot count runs from this group's data anchor up to the bound
                            // stored in the groups array for the next group, or up to slotsSize
                            // when this is the last group.
                            int count = (next < cursor.groupsSize ? groups[next * 5 + 4] : cursor.slotsSize) - start;
                            for (int slot = 0; slot < count; slot++) {
                                Object value = cursor.groupSlot(group, slot);
                                KeyedValue keyed = value instanceof KeyedValue ? (KeyedValue) value : null;
                                if (value == key || (keyed != null ? keyed.value : null) == key) {
                                    location = new ObjectLocation(group, slot);
                                    // The labelled break leaves both loops, so the first match in
                                    // group order wins.
                                    break search;
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    List list;
                    // A found location is turned into a path with a fresh reader and placed ahead
                    // of the composer's current path; without a match the path is empty.
                    if (location != null) {
                        int group = location.group;
                        Integer slot = location.dataOffset;
                        SlotCursor pathCursor = table.openReader();
                        ArrayList path;
                        try {
                            path = SlotPaths.pathTo(pathCursor, group, slot);
                        } finally {
                            pathCursor.close();
                        }
                        list = CollectionUtil.concat(path, composer.currentPath());
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    return new InspectionResult(list, composer.composition);
                }
                case 20: {
                    // The dp value is read from the task at call time, converted to pixels and
                    // packed into a new Offset.
                    long packed = Offset.pack(((LayoutConverter) this.first).toPixels((DpValue) ((Task) this.second).invoke()));
                    return new Offset(packed);
                }
                case 21: {
                    MenuBuilder menuItem = (MenuBuilder) this.first;
                    MenuEntry entry = (MenuEntry) this.second;
                    // Entries are appended, so their order follows the order of calls.
                    menuItem.entries.add(entry);
                    return Unit.INSTANCE;
                }
                case 22:
                    ((CapturePattern) this.first).value = StateFactory.derive((ValueProvider) this.second, ComparisonPolicy.INSTANCE);
                    return Unit.INSTANCE;
                case 23: {
                    Object pipelineKey = this.first;
                    MapWrapper mapWrapper = (MapWrapper) this.second;
                    // Each call builds a new Pipeline from the key, an empty map and the given
                    // wrapper.
                    return new Pipeline(pipelineKey, kotlin.collections.MapsKt.emptyMap(), mapWrapper);
                }
                case 24: {
                    AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    AtomicLong heartbeatNanos = (AtomicLong) this.second;
                    // Once the flag is cancelled this throws InterruptedIOException; otherwise it
                    // records the current System.nanoTime as the latest heartbeat.
                    if (cancelled.get()) {
                        throw new InterruptedIOException();
                    }
                    heartbeatNanos.set(System.nanoTime());
                    return Unit.INSTANCE;
                }
                case 25: {
                    AtomicBoolean cancelled = (AtomicBoolean) this.first;
                    FutureTask task = (FutureTask) this.second;
                    // The flag is set first and the future is then cancelled with interruption
                    // allowed, so both code polling the flag and a blocked running thread get a
                    // signal.
                    cancelled.set(true);
                    task.cancel(true);
                    return Unit.INSTANCE;
                }
                case 26: {
                    AtomicReference fd = (AtomicReference) this.first;
                    CancellationSignal signal = (CancellationSignal) this.second;
                    try {
                        // A descriptor that was never set is skipped.
                        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) fd.get();
                        if (assetFileDescriptor != null) {
                            assetFileDescriptor.close();
                        }
                    } catch (IOException e) {
                        // Closing is best effort; the signal is cancelled regardless.
                    }
                    signal.cancel();
                    return Unit.INSTANCE;
                }
                case 27: {
                    TrackedFileReader reader = (TrackedFileReader) this.first;
                    int read = ((FileInputStream) this.second).read();
                    // At end of stream the descriptor is closed and the stream reference is
                    // cleared with getAndSet, so only the caller that takes the non-null stream
                    // closes it; the result is still returned as -1.
                    if (read < 0) {
                        ParcelFileDescriptor descriptor = reader.descriptor;
                        FileDescriptors.close(descriptor);
                        InputStream stream = (InputStream) reader.stream.getAndSet(null);
                        if (stream != null) {
                            stream.close();
                        }
                    }
                    return read;
                }
                case 28:
                    // Returns the number of bytes read into the array, or -1 at end of stream, as
                    // FileInputStream.read does.
                    return ((FileInputStream) this.first).read((byte[]) this.second);
                default: {
                    // Any opcode above 28 hands the second operand, as a string, to an entry
                    // transform, and the transform's result is discarded.
                    EntryTransform entryTransform = (EntryTransform) this.first;
                    String line = (String) this.second;
                    entryTransform.invoke(line);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws the original throwable, so this outer throw is never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream operations without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
