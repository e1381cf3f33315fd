package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MainActivity's view model: files waiting to be added or copied, the copy in progress, the
 * document picker claim, folder selection, export results and the entry being unlocked. Work it
 * starts reports back through these values; cancelled is set once the activity is gone for good.
 */
public final class ActivityState2 {
    public final Object pickerToken = new Object();
    public final Executor executor = AppHolder.executor;
    public volatile boolean cancelled;
    public AtomicBoolean cancelFlag;
    public Object unlockHandler;
    public Object peerEdition;
    public boolean asCopy;
    public boolean directShare;
    public PickMode pickMode = PickMode.Files;
    /** The Uris handed in by share and view intents, waiting for a target. */
    public final LiveValue pending = LiveValueFactory.create(EmptyItems.INSTANCE);
    public final LiveValue copying = LiveValueFactory.create(Boolean.FALSE);
    public final LiveValue retryPending = LiveValueFactory.create(Boolean.FALSE);
    public final LiveValue busy = LiveValueFactory.create(Boolean.FALSE);
    public final LiveValue progress = LiveValueFactory.create(null);
    public final LiveValue operationState = LiveValueFactory.create(null);
    public final LiveValue error = LiveValueFactory.create(null);
    public final LiveValue message = LiveValueFactory.create(null);
    public final LiveValue folderResult = LiveValueFactory.create(null);
    public final LiveValue targetFolder = LiveValueFactory.create(null);
    public final LiveValue folderLoader = LiveValueFactory.create(null);
    public final LiveValue summary = LiveValueFactory.create(null);
    public final LiveValue unlockingEntry = LiveValueFactory.create(null);
    public final LiveValue unlockError = LiveValueFactory.create(null);
    public final LiveValue pendingRequestId = LiveValueFactory.create(null);
    public final LiveValue pendingResult = LiveValueFactory.create(null);
    public final LiveValue exportedFile = LiveValueFactory.create(null);
    public final LiveValue fileName = LiveValueFactory.create(null);
    public final LiveValue selectedAlias = LiveValueFactory.create(null);
    public final LiveValue selectedFile = LiveValueFactory.create(null);
    public final LiveValue saving = LiveValueFactory.create(Boolean.FALSE);

    /**
     * Takes uris for adding to a container (asCopy: as an encrypted copy instead; directShare: a
     * single readable SEND). False, taking nothing, while other work runs. Mask bits 1 and 2 take
     * the defaults (false) for asCopy and directShare.
     */
    public static boolean addFiles(ActivityState2 model, List uris, boolean asCopy, boolean directShare, int mask) {
        if (model.isBusy()) {
            return false;
        }
        model.asCopy = (mask & 2) == 0 && asCopy;
        model.directShare = (mask & 4) == 0 && directShare;
        model.setError(null);
        model.summary.setValue(null);
        model.folderResult.setValue(null);
        model.pending.setValue(uris);
        model.selectedAlias.setValue(null);
        model.retryPending.setValue(Boolean.TRUE);
        return true;
    }

    public final List pendingUris() {
        return (List) this.pending.getValue();
    }

    public final List selectedUris() {
        return pendingUris();
    }

    public final Progress currentCopy() {
        return (Progress) this.progress.getValue();
    }

    public final boolean isBusy() {
        return ((Boolean) this.copying.getValue()).booleanValue() || ((Boolean) this.busy.getValue()).booleanValue()
                || this.progress.getValue() != null || this.targetFolder.getValue() != null;
    }

    public final boolean isReady() {
        return !pendingUris().isEmpty() || this.targetFolder.getValue() != null;
    }

    public final void setBusy(boolean busy) {
        this.busy.setValue(Boolean.valueOf(busy));
    }

    public final void setProgress(Progress progress) {
        this.progress.setValue(progress);
    }

    public final void setError(String error) {
        this.error.setValue(error);
    }

    public final void setFileName(String name) {
        this.fileName.setValue(name);
    }

    /** Whether the copy is still being made or published; false ends it, so other work can start. */
    public final void setWorking(boolean working) {
        this.busy.setValue(Boolean.valueOf(working));
        if (!working) {
            this.progress.setValue(null);
        }
    }

    /** Drops the pending files and the copy state, leaving results on screen. */
    public final void reset() {
        this.pending.setValue(EmptyItems.INSTANCE);
        this.copying.setValue(Boolean.FALSE);
        this.retryPending.setValue(Boolean.FALSE);
        this.progress.setValue(null);
        this.targetFolder.setValue(null);
        this.folderLoader.setValue(null);
        this.cancelFlag = null;
    }

    public final void dismiss() {
        AtomicBoolean flag = this.cancelFlag;
        if (flag != null) {
            flag.set(true);
        }
        reset();
        this.message.setValue(null);
        this.summary.setValue(null);
        this.folderResult.setValue(null);
        setError(null);
    }

    /** Whether an encrypted copy was left where it was being saved. */
    public final boolean checkSaved(android.content.Context context, java.io.File file) {
        return file.exists();
    }

    public final boolean isPickerActive() {
        return Dispatcher.activePicker.getValue() == this.pickerToken;
    }

    public final void cancelPicker() {
        if (isPickerActive()) {
            Dispatcher.activePicker.setValue(null);
        }
    }

    public final void onCleared() {
        this.cancelled = true;
        cancelPicker();
        AtomicBoolean flag = this.cancelFlag;
        if (flag != null) {
            flag.set(true);
        }
    }
}
