/*
 * Runs one of several unrelated jobs chosen by taskType. Each job casts the five Object fields to
 * the types it expects, so a creator must pair the type with matching values or run fails with
 * ClassCastException. Type 0 publishes copy results into an ActivityState2, and type 1 reports a
 * folder step on the same state. Type 2 measures text inside a nested snapshot, 3 finishes
 * starting a video recording once a file descriptor result arrives, and 4 styles the system bars.
 * Type 5 runs a container import with progress and then zeroes the key and password, and any other
 * value tries to open a locked entry with a saved password.
 */
package unnamed;

import kotlin.Result.Failure;

import kotlin.collections.EmptyList;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;
import android.view.Window;

import com.valsara.android.CaptureActivity;
import com.valsara.android.pro.dev.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable carrying up to five arguments; {@link #taskType} selects which task runs.
 */
public final class TaskRunnable2 implements Runnable {
    public final Object extra;
    public final Object quaternary;
    public final Object secondary;
    /**
     * Values other than 0 to 5 all take the default branch of run.
     */
    public final byte taskType;
    public final Object target;
    public final Object tertiary;

    /**
     * Arguments come in the order target, extra, secondary, tertiary, quaternary, with the type
     * last; each branch of run reads them under its own local names.
     */
    public TaskRunnable2(Object target, Object extra, Object secondary, Object tertiary, Object quaternary, byte type) {
        this.taskType = type;
        this.target = target;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case (byte) 0: {

                ActivityState2 binding = (ActivityState2) this.target;
                FolderResult copyInfo = (FolderResult) this.extra;
                CopyOptions importAction = (CopyOptions) this.secondary;
                List<CopyResult> processedEntries = (List) this.tertiary;
                List<CopyResult> pendingUris = (List) this.quaternary;
                // A cancelled state gets no update at all, not even the reset at the end of this
                // branch.
                if (binding.cancelled) {
                    return;
                }

                int folderSummary;
                int skippedCount;
                CopyResult sourceInfo;
                FolderResult folderSummary2;

                // A non-null folder result is recorded and published; otherwise the per-file
                // results in processedEntries are counted and summarised.
                if (copyInfo != null) {
                    String fileName = copyInfo.path;
                    // A copy entry is built only when the folder result has a path; with a null
                    // path, null is passed to ActivityContract.wrap.
                    sourceInfo = fileName != null
                            ? new CopyResult(fileName, copyInfo.state, false, copyInfo.possibleFinalName, 4) : null;
                    AppHolder.INSTANCE.recordCopy(importAction, ActivityContract.wrap(sourceInfo));
                    // The published result keeps the copied fields and nulls the other two, and
                    // error and message are cleared so only the folder result shows.
                    folderSummary2 = new FolderResult(copyInfo.saved, copyInfo.fileCount, copyInfo.state,
                            null, copyInfo.message, copyInfo.mayHaveOutput, null);
                    binding.folderResult.setValue(folderSummary2);
                    binding.error.setValue(null);
                    binding.message.setValue(null);
                } else {

                    // Counts entries with status Saved; the check throws ArithmeticException if
                    // the count ever wraps past Integer.MAX_VALUE.
                    if (processedEntries.isEmpty()) {
                        folderSummary = 0;
                    } else {
                        folderSummary = 0;
                        for (CopyResult entry : processedEntries) {
                            if (entry.status == CopyStatus.Saved) {
                                if (++folderSummary < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                    }

                    // Counts Uncertain entries the same way.
                    if (processedEntries.isEmpty()) {
                        skippedCount = 0;
                    } else {
                        skippedCount = 0;
                        for (CopyResult entry : processedEntries) {
                            if (entry.status == CopyStatus.Uncertain) {
                                if (++skippedCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                    }

                    AppHolder.INSTANCE.recordCopy(importAction, processedEntries);

                    // True when any entry has stop set; an empty list leaves it false.
                    boolean hasCertain = false;
                    if (!processedEntries.isEmpty()) {
                        Iterator<CopyResult> i = processedEntries.iterator();
                        while (i.hasNext()) {
                            if (i.next().stop) {
                                hasCertain = true;
                                break;
                            }
                        }
                    }

                    // The third count is what is left after Saved and Uncertain, and the last is
                    // how many pending URIs have no entry: 10 pending and 8 processed, with 5
                    // Saved and 1 Uncertain, give 5, 2, 1 and 2.
                    FolderSummary summary = new FolderSummary(
                            hasCertain,
                            folderSummary, processedEntries.size() - folderSummary - skippedCount,
                            skippedCount, pendingUris.size() - processedEntries.size()
                    );

                    binding.summary.setValue(summary);
                }

                // The pending files, the copy state and the error are cleared on both paths.
                binding.reset();
                binding.setError(null);


                return;
            }
            case (byte) 1: {
                ActivityState2 viewModel = (ActivityState2) this.target;
                AtomicBoolean cancelled = (AtomicBoolean) this.extra;
                String errorMessage = (String) this.secondary;
                Object errorResult = this.tertiary;
                Context context = (Context) this.quaternary;
                // Same early exit as type 0 for a cancelled state.
                if (viewModel.cancelled) {
                    return;
                }

                viewModel.setError(null);
                // After cancellation or without a message the state is reset, and a message is
                // shown only if the AtomicBoolean is still false.
                if (cancelled.get() || errorMessage == null) {
                    viewModel.reset();
                    if (!cancelled.get()) {
                        Throwable throwable = ResultUtils.exceptionOf(errorResult);

                        // A UserFacingException supplies its own string resource, a
                        // StalledException maps to add_files_source_stalled, and anything else,
                        // including no exception at all, maps to add_folder_invalid.
                        int msgRes = throwable instanceof UserFacingException ? ((UserFacingException) throwable).messageRes
                                : throwable instanceof StalledException ? R.string.add_files_source_stalled : R.string.add_folder_invalid;
                        Dispatcher.showMessage(context.getString(msgRes));
                    }
                } else {

                    // A message from a run that was not cancelled is published without a reset.
                    viewModel.message.setValue(errorMessage);
                }

                return;
            }
            case (byte) 2: {
                TextLook styledText = (TextLook) this.target;
                LayoutDirection direction = (LayoutDirection) this.extra;
                String text = (String) this.secondary;
                ScreenDensity density = (ScreenDensity) this.tertiary;
                FontLoader fontFamilyResolver = (FontLoader) this.quaternary;
                // The section is closed by the outer finally, so it ends even when measurement
                // throws.
                Trace.beginSection("BackgroundTextMeasurement");

                try {

                    Snapshot snapshot = Snapshots.current();
                    MutableSnapshot parent = snapshot instanceof MutableSnapshot ? (MutableSnapshot) snapshot
                            : null;
                    MutableSnapshot mutableSnapshot;
                    // Work runs in a nested mutable snapshot; outside a MutableSnapshot, or when
                    // nesting returns null, this throws before any layout is done.
                    if (parent == null
                            || (mutableSnapshot = parent.takeNestedMutableSnapshot(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }

                    try {

                        // makeCurrent returns the snapshot it replaced, and the finally restores
                        // it even if layout throws.
                        Snapshot previous = mutableSnapshot.makeCurrent();

                        try {
                            TextLook resolvedStyle = TextStyles.withDirection(styledText, direction);
                            TextLayoutTask textLayoutTask = new TextLayoutTask(text, resolvedStyle, EmptyList.INSTANCE, EmptyList.INSTANCE, fontFamilyResolver, density);
                            // The task object is dropped after prepare and finish; only the work
                            // those calls do inside the snapshot matters.
                            textLayoutTask.prepare();
                            textLayoutTask.finish();
                        } finally {
                            Snapshot.restoreCurrent(previous);
                        }
                    } catch (Throwable t) {
                        mutableSnapshot.dispose();
                        throw t;
                    }

                    // On success the changes are applied to the parent and the apply result is
                    // checked before the snapshot is disposed.
                    mutableSnapshot.apply().check();
                    mutableSnapshot.dispose();
                } finally {
                    Trace.endSection();
                }

                return;
            }
            case (byte) 3: {
                CaptureActivity activity = (CaptureActivity) this.extra;

                VideoControllerHolder controller = (VideoControllerHolder) this.secondary;
                CaptureCallback2 callback = (CaptureCallback2) this.tertiary;
                VideoCaptureUseCase startRequest = (VideoCaptureUseCase) this.quaternary;
                Object result = this.target;
                // target holds a Result value: a Failure gives a null descriptor, and anything
                // else is cast to ParcelFileDescriptor.
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) (result instanceof Failure ? null : result);

                // The descriptor is used only while this controller is still the active recording,
                // the record state is still Starting and CaptureManager accepts the callback;
                // otherwise control falls through to the release at the end.
                if (activity.activeRecording == controller && activity.getRecordState() == RecordState.Starting) {
                    CaptureManager manager = CaptureManager.INSTANCE;
                    if (manager.isValid(callback)) {
                        // A failed open aborts the start with an error code mapped from the
                        // exception, or with null when the failure is not an Exception.
                        if (descriptor == null) {
                            Throwable throwable = ResultUtils.exceptionOf(result);
                            Exception e = throwable instanceof Exception ? (Exception) throwable : null;

                            Integer errorCode = e != null ? CaptureActivity.toErrorCode(e) : null;

                            activity.abortStart(controller, errorCode);
                            return;
                        }

                        controller.descriptor = descriptor;

                        CaptureCallback2 request = controller.capture;
                        CaptureLaunchMode mode = activity.getScreen();
                        // Recording starts only on the SecureVideo screen while the activity is at
                        // least RESUMED and not finishing; any other case aborts with a null code.
                        if (mode == CaptureLaunchMode.SecureVideo && !activity.isFinishing()
                                && activity.lifecycleRegistry.state.compareTo(LifecycleState.RESUMED) >= 0) {
                            try {
                                long now = SystemClock.elapsedRealtime();
                                // The end time is the earlier of one minute before the request
                                // expires and nine minutes from now: with expiry 300,000 ms away
                                // it is now + 240,000.
                                long maxDuration = Math.min(
                                        request.expiry - 60_000L,
                                        now + 540_000L
                                );

                                // Less than one second of room aborts with capture_video_no_time.
                                boolean valid = maxDuration - now >= 1000L;

                                Long deadline = valid ? maxDuration : null;
                                if (deadline == null) {
                                    activity.abortStart(controller, R.string.capture_video_no_time);
                                    return;
                                }

                                OutputOptionsBuilder video = new OutputOptionsBuilder(descriptor);

                                OpenState openState = (OpenState) request.sink;
                                long maxSize = openState.handle.maxSize;

                                // If this or any other call in this block throws an Exception, the
                                // catch below aborts with capture_video_start_failed.
                                StorageUtils.require("The specified file size limit can't be negative.", maxSize >= 0L);

                                ((OutputSettings) video.target).limit = maxSize;
                                RecordingOutput recordRequest = video.build();

                                PendingRecording recording = new PendingRecording(activity, startRequest, recordRequest);

                                // audioRecorded is cleared first and set only after
                                // PendingRecording.begin returns.
                                controller.audioRecorded = false;
                                boolean audioEnabled = (Boolean) activity.audioEnabled.getValue();
                                if (audioEnabled) {
                                    boolean hasAudioPermission = activity.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
                                    if (hasAudioPermission) {
                                        // A SecurityException is handled like a missing
                                        // permission: audio is turned off, the permission status
                                        // is shown and the output is flagged with
                                        // capture_video_audio_incomplete, while recording goes on
                                        // without audio.
                                        try {
                                            PendingRecording.begin(recording);
                                            controller.audioRecorded = true;
                                        } catch (SecurityException unused) {
                                            activity.setAudioEnabled(false);
                                            activity.setStatusText(activity.getString(R.string.capture_audio_permission));
                                            manager.addOutputFlag(request, R.string.capture_video_audio_incomplete);
                                        }
                                    } else {
                                        activity.setAudioEnabled(false);
                                        activity.setStatusText(activity.getString(R.string.capture_audio_permission));
                                        manager.addOutputFlag(request, R.string.capture_video_audio_incomplete);
                                    }
                                }

                                activity.recordedNanos.set(0L);
                                // Remaining time is rounded up to whole seconds: 240,000 ms gives
                                // 240 and 1,500 ms gives 2.
                                int remainingSeconds = (int) ((deadline - now + 999L) / 1000L);

                                activity.pausedNanos.set(remainingSeconds);
                                activity.lastTickNanos = deadline;

                                Executor mainExecutor = activity.getMainExecutor();
                                RecordingListener listener = new RecordingListener(activity, controller, (byte) 1);
                                // The listener runs on the main executor, and the returned handle
                                // is kept on the controller.
                                controller.recording = recording.startRecording(mainExecutor, listener);

                                activity.mainHandler.post(activity.cleanupTask);
                                return;
                            } catch (Exception unused) {
                                activity.abortStart(controller, R.string.capture_video_start_failed);
                                return;
                            }
                        }

                        activity.abortStart(controller, null);
                        return;
                    }
                }

                // the capture is no longer wanted: release the descriptor in the background
                if (descriptor != null) {
                    // A failed open leaves descriptor null, so there is nothing to release then.
                    CaptureManager.executor.execute(new DescriptorTask(activity, descriptor, (byte) 0));
                }
                return;
            }
            case (byte) 4: {
                SystemBarStyler message = (SystemBarStyler) this.target;
                SchemeHolder isLightBackground = (SchemeHolder) this.extra;
                SchemeHolder forceLightIcons = (SchemeHolder) this.secondary;
                Activity activityRef = (BaseComponentActivity) this.tertiary;
                View statusBarColor = (View) this.quaternary;
                Window window = activityRef.getWindow();

                EntryTransform isLightNavigationBars = isLightBackground.evaluate;
                Resources resources = statusBarColor.getResources();
                // Each SchemeHolder's evaluate is called with the view's Resources. The first
                // result goes to apply as navigationBarColor and the second as statusBar, along
                // with both holders, the window and the view.
                boolean navigationBarColor = (Boolean) isLightNavigationBars.invoke(resources);

                EntryTransform window2 = forceLightIcons.evaluate;
                Resources resources2 = statusBarColor.getResources();
                boolean statusBar = (Boolean) window2.invoke(resources2);

                message.apply(isLightBackground, forceLightIcons, window, statusBarColor, navigationBarColor, statusBar);

                return;
            }
            case (byte) 5: {
                Context context = (Context) this.target;
                byte[] keyBytes = (byte[]) this.extra;
                byte[] passwordBytes = (byte[]) this.secondary;
                Uri uri = (Uri) this.tertiary;
                byte[] containerBytes = (byte[]) this.quaternary;

                try {
                    // The success message is shown only when runWithProgress returns true; the key
                    // and password arrays are zeroed in the finally whether it returns true,
                    // returns false or throws.
                    boolean imported = AppHolder.runWithProgress(R.string.veracrypt_import_failed, context.getString(R.string.veracrypt_capturing), null, null, null,
                            new ContainerJob(context, uri, containerBytes, keyBytes, passwordBytes, (byte) 4), 248);

                    if (imported) {
                        Dispatcher.showMessage(context.getString(R.string.veracrypt_imported));
                    }
                } finally {
                    // wipe the secrets once the import is done
                    Arrays.fill(keyBytes, 0, keyBytes.length, (byte) 0);
                    Arrays.fill(passwordBytes, 0, passwordBytes.length, (byte) 0);
                }

                return;
            }
            default: {
                Context scope = (Context) this.target;
                Certificate entry = (Certificate) this.extra;
                OpenRequest callback2 = (OpenRequest) this.secondary;
                String password = (String) this.tertiary;
                EntryTransform onComplete = (EntryTransform) this.quaternary;
                // Stays null unless an error text is produced, and is what onComplete receives.
                Object completionResult = null;
                try {
                    // Only a Locked status proceeds; any other yields the error_busy text as the
                    // result.
                    if (AppHolder.lockStatus().state != LockState.Locked) {
                        completionResult = scope.getString(R.string.error_busy);
                    } else {
                        LibraryStore stateHolder = LibraryStore.INSTANCE;
                        ContainerMode labelEntry = stateHolder.getEntryState(scope, entry);
                        // Entries in LEGACY or PASSWORD_ONLY mode are opened with the saved
                        // password; other modes hand the request to the Dispatcher as is.
                        boolean entryState = (labelEntry == ContainerMode.LEGACY || labelEntry == ContainerMode.PASSWORD_ONLY);
                        if (!entryState) {
                            Dispatcher.INSTANCE.setCurrent(callback2);
                        } else {
                            ByteArrayHolder key = SharingIdentityPolicy.decryptEntry(entry.id, password);
                            // Without a decrypted key, the request is dispatched with the
                            // saved_password_unavailable message.
                            if (key == null) {
                                Dispatcher.INSTANCE.setCurrent(OpenRequest.withMessage(callback2, R.string.saved_password_unavailable));
                            } else {
                                boolean tryLabel = entry.visible;
                                // A null unlock result is the failure path. If the lock status
                                // allows forgetting, the entry's label is cleared and the request
                                // is reopened with saved_password_forgotten; otherwise the status
                                // message becomes the result. Any non-null unlock result leaves
                                // the result null.
                                if (AppHolder.INSTANCE.unlock(entry, (byte[]) key.first, (String) key.second, false, null, null) == null) {
                                    if (AppHolder.lockStatus().canForget) {
                                        try {
                                            stateHolder.setEntryLabel(scope, entry, null);
                                        } catch (Exception e) {
                                            Dispatcher.showMessage(scope.getString(R.string.setting_failed));
                                        }

                                        Dispatcher.INSTANCE.setCurrent(OpenRequest.withMessage(callback2, R.string.saved_password_forgotten));
                                    } else {

                                        completionResult = AppHolder.lockStatus().message;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    // When onComplete is set it is called exactly once: with null before a
                    // throwable is rethrown, or with completionResult on normal exit.
                    if (onComplete != null) {
                        onComplete.invoke(null);
                    }
                    throw t;
                }

                if (onComplete != null) {
                    onComplete.invoke(completionResult);
                }
                return;
            }
        }
    }
}
