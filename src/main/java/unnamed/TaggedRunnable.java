/*
 * Runs one of many small jobs against a single target object, with the job chosen by a byte tag
 * fixed at construction. run switches on the tag, casts the target to the type that branch expects
 * and calls into it, often inside Trace sections that are closed in finally blocks. Tag 22
 * delegates to the private unbindAll helper. Two constructors fix tags 17 and 6, whose branches do
 * nothing. Tags without a case of their own fall into the default branch.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Trace;
import android.view.ActionMode;

import com.valsara.android.CaptureActivity;
import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs one of several small tasks, chosen by {@link #tag}, against {@link #target}.
 */
public final class TaggedRunnable implements Runnable {
    /**
     * Selects the branch of run; it never changes, so each instance always performs the same job.
     */
    public final byte tag;
    /**
     * Cast to a different type in each branch, so a target that does not match its tag fails with
     * a ClassCastException when run is called.
     */
    public final Object target;

    /**
     * Ignores source and flags and uses tag 17, whose branch returns at once.
     */
    public TaggedRunnable(IdleSource source, int flags, Object target) {
        this.tag = 17;
        this.target = target;
    }

    private final void noop() {
    }

    /**
     * Does nothing unless the binding has a camera; otherwise it detaches the pending set, then
     * releases whatever in that set is still bound.
     */
    private final void unbindAll() {
        CameraBinding cameraBinding = (CameraBinding) this.target;
        if (((KeyBlob) cameraBinding.camera) != null) {
            StateFlowFactory.beginTrace("CX:unbindAll");
            // The finally block closes the CX:unbindAll trace section even if verify, updateState
            // or detachAll throws.
            try {
                Checks.verify();
                cameraBinding.updateState(0);
                ((BindingRegistry) cameraBinding.bindings).detachAll((HashSet) cameraBinding.toUnbind);
            } finally {
                Trace.endSection();
            }
            BindingRegistry bindingRegistry = (BindingRegistry) cameraBinding.bindings;
            Set<UseCaseKey> keys = (HashSet) cameraBinding.toUnbind;
            // Releasing happens under the registry lock, so the membership test and the release of
            // each key see the same map; keys that are no longer bound are skipped.
            synchronized (bindingRegistry.lock) {
                for (UseCaseKey key : keys) {
                    if (bindingRegistry.boundByKey.containsKey(key)) {
                        bindingRegistry.release((BoundUseCase) bindingRegistry.boundByKey.get(key));
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                ((Task) this.target).invoke();
                return;
            case 1:
                Owner owner = (Owner) this.target;
                Trace.beginSection("measureAndLayout");
                try {
                    // Remeasuring comes first so the semantics check below runs against the fresh
                    // layout.
                    owner.root.remeasure(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    owner.checkSemantics();
                } finally {
                    Trace.endSection();
                }
                // Reached only when both steps finish; if either throws, pendingCheck stays true.
                owner.pendingCheck = false;
                return;
            case 2:
                ContentCaptureSession2 session = (ContentCaptureSession2) this.target;
                // An inactive session makes this tick a no-op and also leaves checkPending
                // untouched.
                if (session.isActive()) {
                    CaptureView captureView = session.view;
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        // Layout is brought up to date before reported ids are compared against
                        // the current nodes.
                        captureView.measureAndLayout(true);
                        IntHashSet reported = session.reportedIds;
                        int[] elements = reported.elements;
                        long[] metadata = reported.metadata;
                        // The scan walks metadata one 64-bit word per group of eight slots, and
                        // lastGroup is the index of the final group that is read.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Groups that fail this mask test are skipped without reading any
                                // of their slots.
                                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every group before lastGroup and 7 for lastGroup
                                    // itself; for example, with metadata length 3, lastGroup is 1,
                                    // so group 0 scans 8 slots and group 1 scans 7.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot += 1) {
                                        // The slot's low byte being below 128 marks an occupied
                                        // slot, whose id is then read at index group*8+slot.
                                        if ((255 & word) < 128) {
                                            int id = elements[(group << 3) + slot];
                                            // An id reported earlier but missing from the current
                                            // nodes gets a VIEW_DISAPPEAR event, and the channel
                                            // is signalled for each such id.
                                            if (!session.currentNodes().contains(id)) {
                                                session.pendingEvents.add(new CaptureEvent(id, session.eventTimestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                                session.eventChannel.trySend(Signal.INSTANCE);
                                            }
                                        }
                                        // Shifts the next slot's metadata byte into the low eight
                                        // bits.
                                        word >>= 8;
                                    }
                                    // A short group can only be lastGroup, so the scan ends there.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group += 1;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            session.reportAppeared(captureView.getSemanticsOwner().root(), session.rootSnapshot);
                        } finally {
                            Trace.endSection();
                        }
                        // After disappear and appear events are queued, the reported set is
                        // replaced by the current nodes and the events are flushed.
                        session.syncReported(session.currentNodes());
                        session.flushEvents();
                        session.checkPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            case 3:
                ActionMode actionMode = ((ActionHolder) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 4:
                Constants.cancel(((Pending) this.target).value, null);
                return;
            case 5:
                AudioRecorder audioRecorder = (AudioRecorder) this.target;
                // Only ordinal 1 stops the recorder, setting state 1 before stopInternal; ordinal
                // 2 only logs a warning, and every other state is ignored.
                switch (StringBuilderUtils.ordinalOf(audioRecorder.state)) {
                    case 1:
                        audioRecorder.setState(1);
                        audioRecorder.stopInternal();
                        return;
                    case 2:
                        Strings.logWarning("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        return;
                    default:
                        return;
                }
            // Tag 6, which the Holder constructor sets, does nothing.
            case 6:
                return;
            case 7:
                Constants.cancel(((Session) this.target).value, null);
                return;
            case 8:
                Request requestToRun = (Request) this.target;
                Constants.runTask(requestToRun);
                return;
            case 9:
                CaptureActivity captureActivity = (CaptureActivity) this.target;
                Map labels = CaptureActivity.flashLabels;
                // A null stopRequest value means there is nothing to time out, so the branch
                // leaves the UI and recorder as they are.
                if (captureActivity.stopRequest.getValue() == null) {
                    return;
                }
                VideoControllerHolder videoControllerHolder = captureActivity.activeRecording;
                if (videoControllerHolder != null) {
                    CaptureCallback2 captureCallback = videoControllerHolder.capture;
                    CaptureManager.INSTANCE.addOutputFlag(captureCallback, R.string.capture_video_control_timeout);
                }
                // The status text and closeRecorder run whether or not a recording is active; only
                // the output flag depends on one.
                captureActivity.setStatusText(captureActivity.getString(R.string.capture_video_control_timeout));
                captureActivity.closeRecorder();
                return;
            case 10:
                Request2 request = (Request2) ((RequestSlot) ((ProcessingHolder) this.target).slot).request;
                if (request != null) {
                    Strings.logDebug("ProcessingRequest", "onCaptureStarted: request ID = " + request.id);
                    RequestProgress requestState = request.state;
                    Checks.verify();
                    // Marks the request stopped only if it has neither started nor stopped, so a
                    // request that is already past that point is left as it is.
                    if (!requestState.started && !requestState.stopped) {
                        requestState.stopped = true;
                        return;
                    }
                    return;
                }
                return;
            case 11:
                Flusher.drain((Flusher) this.target);
                return;
            case 12:
                Dispatch dispatch = (Dispatch) this.target;
                // pending is cleared only after it runs without throwing; if it throws, the same
                // runnable stays queued.
                Runnable runnable = dispatch.pending;
                if (runnable != null) {
                    runnable.run();
                    dispatch.pending = null;
                    return;
                }
                return;
            case 13:
                Cleaner.pollAndClean((Cleaner) this.target);
                return;
            case 14:
                ((Callback3) this.target).onError(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 15:
                ((Resource) this.target).close();
                return;
            case 16:
                Publisher publisher = (Publisher) this.target;
                // closed is set before publish is called, so publish already sees it as true.
                publisher.closed = true;
                publisher.publish();
                return;
            case 17:
                return;
            case 18:
                Notifier notifier = (Notifier) this.target;
                notifier.dirty = true;
                notifier.notifyChanged();
                return;
            case 19:
                Container container = (Container) this.target;
                Registry registry = (Registry) container.listeners;
                // With no registry there are no listeners to dispose.
                if (registry == null) {
                    return;
                }
                for (Disposable disposable : (Collection<Disposable>) ((AbstractMap) registry).values()) {
                    disposable.dispose();
                }
                return;
            case 20:
                ((Starter) this.target).start();
                return;
            case 21:
                Loader loader = (Loader) this.target;
                Object lock = loader.lock;
                // If no callback is registered, the font is never fetched.
                synchronized (lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontSpec fontSpec = loader.fetch();
                    int status = fontSpec.status;
                    // The empty block only acquires and releases the lock; status 2 then still
                    // fails the check below, throwing with "(2)" in the message.
                    if (status == 2) {
                        Object retryLock = loader.lock;
                        synchronized (retryLock) {
                        }
                    }
                    // Any non-zero status throws, and the catch below reports it through onFailed.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    Cache cache;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceBuilder.create(loader.context, new FontSpec[]{fontSpec}, 0);
                        MappedByteBuffer mappedFileUri = MathUtilKt.mapFileUri(loader.context, fontSpec.uri);
                        // If either the typeface or the mapped file is missing, the load fails,
                        // and nothing is passed to onLoaded.
                        if (mappedFileUri == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            cache = new Cache(typeface, ContextUtils.parse(mappedFileUri));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, so a callback removed during
                    // loading receives nothing.
                    synchronized (loader.lock) {
                        Constants callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(cache);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        Constants callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 22:
                unbindAll();
                return;
            case 23:
                Certificate certificate = (Certificate) this.target;
                int startFlags = MainActivity.$stable;
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                LiveValue liveValue = Dispatcher.selection;
                // SetsKt.plus returns a new set containing the id, and that new set becomes the
                // value, so the old set is not modified.
                liveValue.setValue(kotlin.collections.SetsKt.plus((Set) liveValue.getValue(), certificate.id));
                return;
            case 24:
                ((PreviewUseCase) this.target).refresh();
                return;
            case 25:
                Observer observer = (Observer) this.target;
                OwnerLifecycle lifecycleTracker = observer.registry;
                // ON_PAUSE is sent only when nothing is resumed.
                if (observer.resumedCount == 0) {
                    observer.pauseSent = true;
                    lifecycleTracker.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                // ON_STOP requires that a pause was sent, either just now or earlier, so a stop is
                // never sent before a pause.
                if (observer.startedCount == 0 && observer.pauseSent) {
                    lifecycleTracker.handleEvent(LifecycleEvent.ON_STOP);
                    observer.stopSent = true;
                    return;
                }
                return;
            case 26:
                SurfaceRequestHandler setup = (SurfaceRequestHandler) ((Holder) this.target).value;
                // A cancelled setup stops retrying here.
                if (setup.cancelled) {
                    return;
                }
                Strings.logDebug("Recorder", "Retry setupVideo #" + setup.retryCount);
                SurfaceRequestInfo surfaceRequest = (SurfaceRequestInfo) setup.surfaceRequest;
                TimebaseValue timebase = (TimebaseValue) setup.timebase;
                VideoRecorder recorder = (VideoRecorder) setup.recorder;
                // The retry waits for the recorder's pending future, then runs a tag-24
                // DispatchRunnable with the same surface request and timebase on the recorder's
                // executor.
                recorder.pendingFuture().whenDone(new DispatchRunnable(setup, surfaceRequest, timebase, (byte) 24), recorder.executor);
                return;
            case 27:
                Stopper.stop((Stopper) this.target);
                return;
            case 28:
                ((BufferPump) this.target).pump();
                return;
            default:
                // Every tag without its own case, 29 and above or any negative byte, treats the
                // target as Holder2.
                AudioRecorder sourceRecorder = ((Holder2) this.target).source;
                sourceRecorder.pendingStart = true;
                // pendingStart is always set, but the recorder starts now only when its state is
                // 2.
                if (sourceRecorder.state == 2) {
                    sourceRecorder.startInternal();
                }
                return;
        }
    }

    /**
     * Ignores flag and uses tag 6, whose branch does nothing.
     */
    public TaggedRunnable(Holder holder, boolean flag) {
        this.tag = 6;
        this.target = holder;
    }

    public TaggedRunnable(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }
}
