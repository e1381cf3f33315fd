package com.valsara.android;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.valsara.android.pro.dev.R;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActivityContent;
import unnamed.ActivityLauncher;
import unnamed.AppHolder;
import unnamed.BaseComponentActivity;
import unnamed.ByteArrayHolder;
import unnamed.CaptureActionTask;
import unnamed.CaptureCallback;
import unnamed.CaptureCallback2;
import unnamed.CaptureDispatcher;
import unnamed.CaptureFiles;
import unnamed.CaptureKind;
import unnamed.CaptureLambda;
import unnamed.CaptureLaunchMode;
import unnamed.CaptureManager;
import unnamed.CaptureMode;
import unnamed.CaptureState;
import unnamed.CaptureStateFunction;
import unnamed.ChangedContext;
import unnamed.Composer;
import unnamed.ConflictException;
import unnamed.ContentCaptureTask;
import unnamed.DescriptorTask;
import unnamed.DispatchLambda;
import unnamed.DispatchingTask;
import unnamed.ImageCaptureUseCase;
import unnamed.IntCounter;
import unnamed.JournalRecord;
import unnamed.JournalState;
import unnamed.Launcher;
import unnamed.LiveValue;
import unnamed.LiveValueFactory;
import unnamed.LockStatus;
import unnamed.PendingCapture;
import unnamed.ProgressViews;
import unnamed.RecordState;
import unnamed.ResultContract;
import unnamed.ScopeUpdate;
import unnamed.Task;
import unnamed.TaggedRunnable;
import unnamed.TextBlock;
import unnamed.VideoCaptureUseCase;
import unnamed.VideoController;
import unnamed.VideoControllerHolder;
import unnamed.VideoQuality;
import unnamed.Widgets;

/**
 * Private capture: photos and videos saved straight into the open volume. The chooser offers
 * the app's own camera screens (secure photo, secure video) and the device camera app writing
 * through CaptureProvider; CaptureManager holds the one capture in progress and its state.
 */
public final class CaptureActivity extends BaseComponentActivity {
    /** Flash modes of the secure photo screen, in the order the flash button cycles them. */
    public static final Map flashLabels;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The recording clock, posted once the recorder has started. */
    public final Runnable cleanupTask = new CaptureLambda(this, null, (byte) 1);
    /** Closes a recording whose recorder has not finished within 10 s of the stop. */
    public final Runnable timeoutTask = new TaggedRunnable(this, (byte) 9);
    public CaptureCallback2 session;
    public VideoControllerHolder activeRecording;
    public Uri deviceUri;
    public PendingCapture permissionRequest;
    public Launcher cameraPermissionLauncher;
    public Launcher audioPermissionLauncher;
    public Launcher photoLauncher;
    public ActivityLauncher pickerLauncher;
    public final LiveValue screen = LiveValueFactory.create(CaptureLaunchMode.Chooser);
    public final LiveValue recordState = LiveValueFactory.create(RecordState.Idle);
    public final LiveValue stopPending = LiveValueFactory.create(Boolean.FALSE);
    public final LiveValue media = LiveValueFactory.create(CaptureKind.Photo);
    public final LiveValue audioEnabled = LiveValueFactory.create(Boolean.FALSE);
    public final LiveValue videoQuality = LiveValueFactory.create(null);
    public final LiveValue stopRequest = LiveValueFactory.create(null);
    public final LiveValue fallbackText = LiveValueFactory.create(null);
    public final LiveValue errorText = LiveValueFactory.create(null);
    public final LiveValue statusText = LiveValueFactory.create(null);
    public final LiveValue clock = LiveValueFactory.create(0L);
    public final LiveValue flashLabel = LiveValueFactory.create(null);
    public final LiveValue imageRef = LiveValueFactory.create(null);
    public final LiveValue videoRef = LiveValueFactory.create(null);
    public final IntCounter flashMode = new IntCounter(0);
    public final AtomicLong recordedNanos = new AtomicLong();
    /** Whole seconds left before the recording deadline. */
    public final AtomicLong pausedNanos = new AtomicLong();
    /** The recording deadline (elapsedRealtime ms). */
    public long lastTickNanos;

    static {
        LinkedHashMap labels = new LinkedHashMap();
        labels.put(0, "Flash: auto");
        labels.put(1, "Flash: on");
        labels.put(2, "Flash: off");
        flashLabels = labels;
    }

    /** The message for a failed start or preparation of a capture. */
    public static int errorMessageRes(Exception e) {
        if (e instanceof ConflictException) {
            int errno = ((ConflictException) e).errno;
            if (errno == android.system.OsConstants.ENOTSUP) {
                return R.string.capture_video_local_only;
            }
            if (errno == android.system.OsConstants.ENOSPC) {
                return R.string.capture_video_space;
            }
            return CaptureFiles.captureErrorResId((ConflictException) e, R.string.capture_save_failed);
        }
        if (e instanceof IllegalStateException) {
            return R.string.capture_cleanup_active;
        }
        if (e instanceof FileNotFoundException) {
            return R.string.capture_expired;
        }
        return R.string.capture_save_failed;
    }

    public static Integer toErrorCode(Exception e) {
        return e instanceof ConflictException || e instanceof IllegalStateException ? errorMessageRes(e) : Integer.valueOf(R.string.capture_video_start_failed);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: keeps the preview and results out of screenshots and recents.
        getWindow().addFlags(8192);
        this.photoLauncher = registerLauncher(new CaptureCallback(this, (byte) 0), new ResultContract((byte) 6));
        this.pickerLauncher = registerLauncher(new CaptureCallback(this, (byte) 1), new ResultContract((byte) 7));
        this.cameraPermissionLauncher = registerLauncher(new CaptureCallback(this, (byte) 2), new ResultContract((byte) 4));
        this.audioPermissionLauncher = registerLauncher(new CaptureCallback(this, (byte) 3), new ResultContract((byte) 4));
        ActivityContent.set(this, new Composer(-1106487141, true, new CaptureLambda(this, null, (byte) 0)));
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            releaseSession();
        }
        super.onDestroy();
    }

    /** Back: stops what is running first, returns from a camera screen to the chooser, else leaves. */
    @Override
    public void onBackPressed() {
        new DispatchingTask(CaptureManager.getState(), this, (byte) 12).invoke();
    }

    public final CaptureLaunchMode getScreen() {
        return (CaptureLaunchMode) this.screen.getValue();
    }

    public final void setScreen(CaptureLaunchMode mode) {
        this.screen.setValue(mode);
    }

    public final RecordState getRecordState() {
        return (RecordState) this.recordState.getValue();
    }

    public final void setRecordState(RecordState state) {
        this.recordState.setValue(state);
    }

    public final void resetCaptureState() {
        showError(null);
        setStatusText(null);
        this.fallbackText.setValue(null);
        this.stopPending.setValue(Boolean.FALSE);
    }

    /** Ends whatever this screen has started: the recording, the capture and the device camera's grant. */
    public final void releaseSession() {
        VideoControllerHolder holder = this.activeRecording;
        if (holder != null) {
            abortStart(holder, null);
        }
        Uri uri = this.deviceUri;
        this.deviceUri = null;
        if (uri != null) {
            revokeUriPermission(uri, 3);
        }
        this.stopPending.setValue(Boolean.FALSE);
        CaptureCallback2 capture = this.session;
        this.session = null;
        if (capture != null) {
            CaptureManager.INSTANCE.cancelCapture(capture);
        }
        this.imageRef.setValue(null);
        this.videoRef.setValue(null);
    }

    public final void showError(String message) {
        this.errorText.setValue(message);
    }

    public final void setStatusText(String message) {
        this.statusText.setValue(message);
    }

    /** A capture that only this screen tracks; its outcome shows through CaptureManager's state. */
    public final CaptureCallback2 begin(CaptureMode mode, CaptureKind kind, unnamed.SuspendFunction2 callback) {
        resetCaptureState();
        try {
            CaptureCallback2 capture = CaptureManager.INSTANCE.startCapture(getApplicationContext(), mode, kind, callback);
            this.session = capture;
            return capture;
        } catch (Exception e) {
            showError(getString(errorMessageRes(e)));
            return null;
        }
    }

    /** The device camera app takes a photo into content://<pkg>.capture/<id>. */
    public final void startPhotoCapture() {
        CaptureCallback2 capture = begin(CaptureMode.Device, CaptureKind.Photo, new CaptureLambda(this, null, (byte) 2));
        if (capture == null) {
            return;
        }
        Uri uri = CaptureManager.createCaptureUri(this, capture);
        this.deviceUri = uri;
        try {
            this.photoLauncher.launch(uri);
        } catch (Exception e) {
            this.deviceUri = null;
            showError(getString(e instanceof android.content.ActivityNotFoundException ? R.string.capture_no_device_camera : errorMessageRes(e)));
            CaptureManager.INSTANCE.cancelCapture(capture);
        }
    }

    /** The device camera app records a video; the partial file is made first, off the main thread. */
    public final void startVideoCapture() {
        CaptureCallback2 capture = begin(CaptureMode.Device, CaptureKind.Video, new CaptureLambda(this, null, (byte) 2));
        if (capture == null) {
            return;
        }
        this.stopPending.setValue(Boolean.TRUE);
        CaptureManager.executor.execute(new CaptureLambda(this, capture, (byte) 3));
    }

    public final void cancelDevicePreparation() {
        this.stopPending.setValue(Boolean.FALSE);
        CaptureCallback2 capture = this.session;
        if (capture != null) {
            CaptureManager.INSTANCE.cancelCapture(capture);
        }
    }

    /** The device camera app returned: a capture it made is saved, anything else is dropped. */
    public final void revokeDeviceUri(boolean granted) {
        Uri uri = this.deviceUri;
        this.deviceUri = null;
        if (uri == null) {
            return;
        }
        revokeUriPermission(uri, 3);
        CaptureCallback2 capture = this.session;
        if (capture == null) {
            return;
        }
        if (granted) {
            CaptureManager.INSTANCE.markStopped(getApplicationContext(), capture);
        } else {
            CaptureManager.INSTANCE.cancelCapture(capture);
        }
    }

    /** Secure photo: the camera's JPEG goes into memory, then into the volume. */
    public final void takeSecurePhoto() {
        ImageCaptureUseCase imageCapture = (ImageCaptureUseCase) this.imageRef.getValue();
        if (imageCapture == null || this.session != null) {
            return;
        }
        CaptureCallback2 capture = begin(CaptureMode.Secure, CaptureKind.Photo, new CaptureLambda(this, null, (byte) 2));
        if (capture != null) {
            imageCapture.registerTask(CaptureManager.executor, new ContentCaptureTask(this, capture));
        }
    }

    public final void cancelTimeout() {
        this.mainHandler.removeCallbacks(this.timeoutTask);
    }

    /** Asks the recorder to finish; keepChooser returns to the chooser if the capture ends without a result. */
    public final void stopRecording(boolean keepChooser) {
        VideoControllerHolder holder = this.activeRecording;
        if (holder == null) {
            return;
        }
        holder.keepChooser = keepChooser;
        if (getRecordState() == RecordState.Starting || holder.recording == null) {
            abortStart(holder, null);
            return;
        }
        if (getRecordState() == RecordState.Finishing) {
            return;
        }
        setRecordState(RecordState.Finishing);
        this.mainHandler.removeCallbacks(this.cleanupTask);
        this.stopRequest.setValue(holder);
        try {
            ((VideoController) holder.recording).stop();
        } catch (Exception e) {
            closeRecorder();
            return;
        }
        this.mainHandler.postDelayed(this.timeoutTask, 10000L);
    }

    /** The recording is over: its descriptor is closed so the capture can be saved once released. */
    public final void closeRecorder() {
        VideoControllerHolder holder = this.activeRecording;
        if (holder == null) {
            return;
        }
        cancelTimeout();
        this.stopRequest.setValue(null);
        this.mainHandler.removeCallbacks(this.cleanupTask);
        setRecordState(RecordState.Finishing);
        try {
            VideoController controller = (VideoController) holder.recording;
            if (controller != null) {
                controller.close();
            }
        } catch (Throwable ignored) {
        }
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) holder.descriptor;
        holder.descriptor = null;
        if (descriptor != null) {
            CaptureManager.executor.execute(new DescriptorTask(this, descriptor, (byte) 0));
        }
        CaptureManager.INSTANCE.markStopped(getApplicationContext(), holder.capture);
    }

    /** A recording that never got going: its capture is cancelled, with the message if one is given. */
    public final void abortStart(VideoControllerHolder holder, Integer messageRes) {
        if (this.activeRecording != holder) {
            return;
        }
        this.activeRecording = null;
        cancelTimeout();
        this.mainHandler.removeCallbacks(this.cleanupTask);
        this.stopRequest.setValue(null);
        try {
            VideoController controller = (VideoController) holder.recording;
            if (controller != null) {
                controller.close();
            }
        } catch (Throwable ignored) {
        }
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) holder.descriptor;
        holder.descriptor = null;
        if (descriptor != null) {
            CaptureManager.executor.execute(new DescriptorTask(this, descriptor, (byte) 0));
        }
        setRecordState(RecordState.Idle);
        if (this.session == holder.capture) {
            this.session = null;
        }
        CaptureManager.INSTANCE.cancelCapture(holder.capture);
        if (messageRes != null) {
            setStatusText(getString(messageRes));
        }
    }

    public final void setAudioEnabled(boolean enabled) {
        if (enabled && checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
            this.audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
            return;
        }
        this.audioEnabled.setValue(Boolean.valueOf(enabled));
    }

    public final void secureVideoCompleted(CaptureCallback2 capture, CaptureState outcome) {
        new CaptureDispatcher(2, this, CaptureActivity.class, "secureVideoCompleted",
                "secureVideoCompleted(Lcom/valsara/android/CaptureCoordinator$Active;Lcom/valsara/android/CaptureOutcome;)V", 0, (byte) 0).invoke(capture, outcome);
    }

    /** The window: messages, then the status screen of the capture state (DispatchLambda 2). */
    public final void Content(ChangedContext composer, int changed) {
        String error = (String) this.errorText.getValue();
        if (error != null) {
            TextBlock.Text(error, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        String status = (String) this.statusText.getValue();
        if (status != null) {
            TextBlock.Text(status, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        CaptureState state = CaptureManager.getState();
        LockStatus lockStatus = AppHolder.lockStatus();
        new DispatchLambda(state, lockStatus, this, (byte) 2).invoke(composer, Integer.valueOf(changed));
    }

    /** A message with an optional spinner and up to two actions (label, Task). */
    public final void StatusMessage(String text, String details, boolean progress, ByteArrayHolder primary, ByteArrayHolder secondary, ChangedContext composer, int changed, int defaults) {
        composer.startRestartGroup(-1481370306);
        if (progress) {
            ProgressViews.spinner(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 31);
        }
        TextBlock.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        if (details != null) {
            TextBlock.Text(details, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        if (primary != null) {
            Widgets.group(composer, "button", null, (String) primary.first, true, null, primary.second, null);
        }
        if (secondary != null) {
            Widgets.group(composer, "button", null, (String) secondary.first, true, null, secondary.second, null);
        }
        composer.endRestartGroup();
    }

    /** The chooser: photo or video, secure or with the device camera, and a pending capture's cleanup. */
    public final void CaptureControls(LockStatus lockStatus, ChangedContext composer, int changed) {
        composer.startRestartGroup(1750923148);
        if (CaptureManager.isCleanupActive()) {
            composer.startReplaceGroup(1750923151);
            StatusMessage(getString(R.string.capture_cleanup_active), null, true, null, null, composer, 0, 30);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1750923152);
            composer.endGroup(false);
        }
        JournalState journal = CaptureManager.INSTANCE.getCleanupState(getApplicationContext());
        if (journal != null) {
            // A capture that was never finished or removed: clean it up from its volume, or forget it.
            composer.startReplaceGroup(1750923149);
            TextBlock.Text(journal instanceof JournalRecord ? "Unfinished capture: " + ((JournalRecord) journal).entry.partial : "Unreadable capture record",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            ByteArrayHolder cleanupError = (ByteArrayHolder) CaptureManager.errorState.getValue();
            if (cleanupError != null && cleanupError.first.equals(journal)) {
                TextBlock.Text(getString((Integer) cleanupError.second), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            if (journal instanceof JournalRecord) {
                IconButton(0, "Clean up", true, new DispatchingTask(this, journal, (byte) 15), composer, 0);
            }
            IconButton(0, "Forget", true, new DispatchingTask(this, journal, (byte) 16), composer, 0);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1750923150);
            composer.endGroup(false);
        }
        boolean video = this.media.getValue() == CaptureKind.Video;
        IconButton(0, "Photo", video, new CaptureActionTask(this, (byte) 2), composer, 0);
        IconButton(0, "Video", !video, new CaptureActionTask(this, (byte) 3), composer, 0);
        boolean ready = journal == null && !CaptureManager.isCleanupActive();
        if (video) {
            IconButton(0, "Secure video", ready, new CaptureActionTask(this, (byte) 8), composer, 0);
            IconButton(0, "Device video", ready, new CaptureActionTask(this, (byte) 9), composer, 0);
        } else {
            IconButton(0, "Secure photo", ready, new CaptureActionTask(this, (byte) 7), composer, 0);
            IconButton(0, "Device photo", ready, new CaptureActionTask(this, (byte) 10), composer, 0);
        }
        composer.endRestartGroup();
    }

    /** Secure photo: flash mode and shutter. */
    public final void PreviewScreen(int changed, ChangedContext composer) {
        composer.startRestartGroup(-346807210);
        ImageCaptureUseCase imageCapture = (ImageCaptureUseCase) this.imageRef.getValue();
        if (imageCapture == null) {
            imageCapture = new ImageCaptureUseCase();
            imageCapture.setFlashMode(this.flashMode.get());
            this.imageRef.setValue(imageCapture);
        }
        boolean idle = this.session == null;
        IconButton(0, (String) flashLabels.get(this.flashMode.get()), idle, new CaptureLambda(this, new DispatchingTask(this.flashMode, this.imageRef, (byte) 17), (byte) 7), composer, 0);
        IconButton(0, "Take photo", idle, new CaptureLambda(this, null, (byte) 4), composer, 0);
        IconButton(0, getString(R.string.cancel), true, new CaptureActionTask(this, (byte) 1), composer, 0);
        composer.endRestartGroup();
    }

    /** Secure video: audio, record/stop with the time left. */
    public final void ReviewScreen(int changed, ChangedContext composer) {
        composer.startRestartGroup(1310985577);
        RecordState state = getRecordState();
        VideoQuality quality = (VideoQuality) this.videoQuality.getValue();
        VideoCaptureUseCase videoCapture = (VideoCaptureUseCase) this.videoRef.getValue();
        // The use case follows the chosen quality; it is replaced only between recordings.
        if (state == RecordState.Idle && (videoCapture == null || quality != null && videoCapture.width != quality.width)) {
            this.videoRef.setValue(quality == null ? new VideoCaptureUseCase() : new VideoCaptureUseCase(quality.width, quality.height));
        }
        for (VideoQuality option : VideoQuality.values()) {
            IconButton(0, option.name(), state == RecordState.Idle && option != quality, new DispatchingTask(this, option, (byte) 13), composer, 0);
        }
        Widgets.checkbox((Boolean) this.audioEnabled.getValue(), state == RecordState.Idle ? new CaptureLambda(this, null, (byte) 6) : null, null, false, null, composer, 0);
        TextBlock.Text("Audio", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        if (state == RecordState.Idle) {
            IconButton(0, "Record", true, new DispatchingTask(this, this.videoRef, (byte) 14), composer, 0);
        } else {
            TextBlock.Text(state == RecordState.Recording ? this.pausedNanos.get() + " s left" : state.name(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            IconButton(0, "Stop", state == RecordState.Recording, new CaptureLambda(this, null, (byte) 5), composer, 0);
        }
        IconButton(0, getString(R.string.cancel), state == RecordState.Idle, new CaptureActionTask(this, (byte) 6), composer, 0);
        composer.endRestartGroup();
    }

    public final void IconButton(int iconRes, String label, boolean enabled, Task onClick, ChangedContext composer, int changed) {
        composer.startRestartGroup(-1846351532);
        Widgets.group(composer, "button", null, label, enabled, null, onClick, null);
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CaptureStateFunction(this, iconRes, label, enabled, onClick, changed);
        }
    }
}
