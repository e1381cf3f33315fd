/*
 * Runs one of several jobs chosen by mode, and the six Object fields mean different things in each
 * mode, so each constructor must put values in the slots its mode casts them from. Modes 0 and 2
 * run a save or encrypted-copy job under AppHolder.runWithProgress on the calling thread, then
 * post a follow-up runnable to the context's main executor. Mode 0's follow-up is a mode 3
 * ExportTask, which turns the captured verify result or error text into a message on
 * ActivityState2. Mode 1 imports either a whole folder tree into a temporary part file or a flat
 * list of URIs, then posts TaskRunnable2 with the outcome. Any other mode value delegates to
 * EntryMerger.merge.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.net.Uri;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExportTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3 falls through to the merge branch.
     */
    public final byte mode;
    /**
     * These slots are untyped because each mode casts them differently; for example, state holds
     * CopyOptions in mode 1, a String in mode 2 and the verify-result holder in mode 3.
     */
    public final Object context;
    public final Object file;
    public final Object owner;
    public final Object state;
    public final Object items;
    public final Object cancelFlag;

    /**
     * Builds a mode 1 task. A null captureResult selects the flat import of list; a non-null one
     * copies that folder tree. The flag is polled for cancellation.
     */
    public ExportTask(ActivityState2 owner, Context context, CaptureResult captureResult, List list, CopyOptions copyOptions, AtomicBoolean cancelFlag) {
        this.mode = 1;
        this.owner = owner;
        this.context = context;
        this.file = captureResult;
        this.items = list;
        this.state = copyOptions;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Context context = (Context) this.context;
                ActivityState2 activityState2 = (ActivityState2) this.owner;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.cancelFlag;
                File file = (File) this.file;
                Uri uri = (Uri) this.state;
                List list = (List) this.items;
                // These holders and saveFailed are written by the save job and the message sink,
                // and are read later by the mode 3 task on the main thread.
                CapturePattern verifyResult = new CapturePattern((byte) 0);
                CapturePattern failureMessage = new CapturePattern((byte) 0);
                AtomicBoolean saveFailed = new AtomicBoolean();
                AppHolder.runWithProgress(R.string.encrypted_copy_save_failed, context.getString(R.string.encrypted_copy_save), atomicBoolean, activityState2.operationState, new MessageSink(failureMessage, (byte) 2), new SaveCopyJob(file, verifyResult, context, activityState2, atomicBoolean, saveFailed, uri, list), 136);
                // Posted only after runWithProgress returns, so the mode 3 task sees the final
                // values in the holders and in saveFailed.
                context.getMainExecutor().execute(new ExportTask(activityState2, file, verifyResult, context, failureMessage, saveFailed));
                return;
            }
            case 1: {
                CopyStatus destinationError = CopyStatus.DestinationError;
                CopyStatus uncertain = CopyStatus.Uncertain;
                CopyStatus saved = CopyStatus.Saved;
                CopyStatus interrupted = CopyStatus.Interrupted;
                ActivityState2 activityState = (ActivityState2) this.owner;
                Context context = (Context) this.context;
                CaptureResult source = (CaptureResult) this.file;
                Iterable uris = (List) this.items;
                CopyOptions copyOptions = (CopyOptions) this.state;
                AtomicBoolean cancelFlag = (AtomicBoolean) this.cancelFlag;
                Ref.LongRef latch = new Ref.LongRef();
                ProgressCallback cb = new ProgressCallback(latch, context, activityState, (byte) 2);
                FolderResult folderResult;
                // A non-null source means a folder tree is copied; null falls through to the
                // per-URI import further down.
                if (source != null) {
                    FinishMode finishMode = FinishMode.STANDARD;
                    int targetId = copyOptions.volumeId;
                    // The tree is first written under a uniquely named incomplete part path at the
                    // volume root, and that path is handed to FolderFinisher only once every file
                    // was saved.
                    String partPath = Paths.join("/", "Quillbox-incomplete-" + IdGenerator.generateId() + ".part");
                    PartFile partFile = new PartFile(partPath, copyOptions.caseInsensitive, true);
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    // One 1 MiB buffer is shared by every file import in this tree and is
                    // zero-filled in the finally block.
                    byte[] buffer = new byte[1048576];
                    Ref.IntRef total = new Ref.IntRef();
                    Ref.IntRef processed = new Ref.IntRef();
                    Ref.LongRef prevComplete = new Ref.LongRef();
                    // PartFileCreator fills résultat; FolderFinisher receives savedName and
                    // conflictingTarget. The result built after the try reads all three.
                    CapturePattern résultat = new CapturePattern((byte) 0);
                    CapturePattern savedName = new CapturePattern((byte) 0);
                    CapturePattern conflictingTarget = new CapturePattern((byte) 0);
                    // Starts as Interrupted and is changed only by a failing file, a missing saved
                    // name or the exception handler.
                    CopyStatus status = interrupted;
                    Integer errorCode = null;
                    int copied = 0;
                    try {
                        CancelCheck cancelCheck = new CancelCheck(cancelFlag, copyOptions);
                        ListingCallback listingCallback = new ListingCallback(copyOptions, source, context, partPath, (byte) 3);
                        List entries = FolderEntry.list(source, context, cancelCheck, listingCallback);
                        int fileCount = 0;
                        if (!entries.isEmpty()) {
                            Iterator iterator = entries.iterator();
                            while (iterator.hasNext()) {
                                // Only entries with a URI are files and are counted; folder
                                // entries have a null uri. The check throws if the count wraps
                                // past Integer.MAX_VALUE.
                                if (((FolderEntry) iterator.next()).uri != null && ++fileCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        total.element = fileCount;
                        cb.report(new Progress(1, 0L, 0L, fileCount, 6));
                        // The part file is created on the target volume before any entry is
                        // written into it.
                        AppHolder.INSTANCE.runOnVolume(targetId, true, null, false, new PartFileCreator(résultat, partPath, targetId, partFile, cancelFlag, copyOptions));
                        // destination path of each entry, by entry index; the root entry maps to the part file
                        String[] paths = new String[entries.size()];
                        paths[0] = partPath;
                        int size = entries.size();
                        for (int index = 1; index < size; index++) {
                            FileImporter.ensureNotCancelled(cancelFlag, copyOptions);
                            FolderEntry entry = (FolderEntry) entries.get(index);
                            // An entry's parent must appear earlier in the listing. A parent whose
                            // path is still null aborts with IllegalStateException, which the
                            // catch reports as Unreadable unless the run was cancelled.
                            String parentPath = paths[entry.parentIndex];
                            if (parentPath == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            // For folder entries, the path returned by FolderCreator is stored so
                            // that later children can resolve it as their parent path.
                            if (entry.uri == null) {
                                ((Object[]) paths)[index] = AppHolder.INSTANCE.runOnVolume(targetId, true, null, false, new FolderCreator(parentPath, entry, copyOptions, linkedHashMap, cancelFlag));
                            } else {
                                Ref.LongRef fileBytesProcessed = new Ref.LongRef();
                                // The file number is 1-based and counts files only, so folders do
                                // not advance it.
                                int fileNumber = ++processed.element;
                                cb.report(new Progress(fileNumber, prevComplete.element, 0L, total.element, 4));
                                Uri uri = entry.uri;
                                String name = entry.name;
                                // The per-file callback gets the running counters, so it can
                                // report progress across the whole tree, not just the current
                                // file.
                                FileProgressCallback cb3 = new FileProgressCallback(fileBytesProcessed, cb, processed, prevComplete, total);
                                CopyResult result = FileImporter.importFile(context, uri, copyOptions, cancelFlag, buffer, linkedHashMap, parentPath, name, cb3);
                                CopyStatus resultStatus = result.status;
                                if (resultStatus != saved) {
                                    // A non-saved status found in terminalStates without stop is
                                    // recorded, and the loop goes on to the next file. A stop
                                    // request or a non-terminal status ends the loop, with
                                    // Uncertain reported as DestinationError.
                                    if (result.stop || !FileImporter.terminalStates.contains(resultStatus)) {
                                        CopyStatus lastStatus = result.status;
                                        status = lastStatus == uncertain ? destinationError : lastStatus;
                                        break;
                                    }
                                    status = result.status;
                                } else {
                                    copied++;
                                }
                                // The finished file's bytes are added to prevComplete, so the next
                                // file's progress starts from the overall total.
                                prevComplete.element = prevComplete.element + fileBytesProcessed.element;
                            }
                        }

                        // The tree is finalised only when every counted file was saved. For
                        // example, 3 files with 1 skipped gives copied 2 of 3, which is not
                        // finalised, so the result carries the part path. An empty tree, 0 of 0,
                        // is finalised.
                        if (copied == total.element) {
                            AppHolder.INSTANCE.runOnVolume(targetId, true, null, false, new FolderFinisher(savedName, entries, copyOptions, linkedHashMap, conflictingTarget, finishMode, partPath, cancelFlag));
                            // If savedName is still null after finishing, the outcome is reported
                            // as NameConflict.
                            if (savedName.value == null) {
                                status = CopyStatus.NameConflict;
                            }
                        }
                    } catch (Exception e) {
                        CopyStatus failureStatus = uncertain;
                        // If FolderFinisher had already recorded a conflicting target, the failure
                        // stays Uncertain. Otherwise a cancellation, or isActive being false, maps
                        // to Interrupted, and any other exception maps by its type.
                        if (conflictingTarget.value == null) {
                            if (!(e instanceof CancelledException) && FileImporter.isActive(cancelFlag, copyOptions)) {
                                if (e instanceof StalledException) {
                                    failureStatus = CopyStatus.SourceStalled;
                                } else if (e instanceof ConflictException) {
                                    failureStatus = destinationError;
                                } else {
                                    failureStatus = CopyStatus.Unreadable;
                                }
                            } else {
                                failureStatus = interrupted;
                            }
                        }
                        // An errno is kept only for ConflictException; every other failure leaves
                        // errorCode null.
                        errorCode = e instanceof ConflictException ? Integer.valueOf(((ConflictException) e).errno) : null;
                        status = failureStatus;
                    } finally {
                        // The buffer is wiped whether the copy succeeded or threw.
                        Arrays.fill(buffer, 0, 1048576, (byte) 0);
                        PendingTask pendingTask = FileImporter.pendingTask;
                        // The shared pendingTask is cleared only when it belongs to this run's
                        // part file, so another task's entry is left in place.
                        if ((pendingTask != null ? (PartFile) pendingTask.partFile : null) == partFile) {
                            FileImporter.pendingTask = null;
                        }
                        // Listeners are notified only if a part file was actually created; a
                        // failure while notifying is ignored.
                        if (résultat.value != null) {
                            try {
                                AppHolder.notifyChanged();
                            } catch (Throwable ignored) {
                            }
                        }
                        // Resets the shared cancelled flag so the next operation starts clear.
                        FileImporter.cancelled.set(false);
                    }
                    Object savedValue = savedName.value;
                    int totalCount = total.element;
                    // On success the result carries the saved name. Otherwise it carries the
                    // failure status, the part path, the errno and the conflicting target.
                    if (savedValue != null) {
                        folderResult = new FolderResult(copied, totalCount, saved, (String) savedValue, null, null, 112);
                    } else {
                        folderResult = new FolderResult(copied, totalCount, status, (String) résultat.value, errorCode, (String) conflictingTarget.value, 32);
                    }
                } else {
                    folderResult = null;
                }
                Object results;
                // Flat mode: each URI in the list is imported on its own into the volume root.
                if (folderResult == null) {
                    AtomicBoolean cancelled = FileImporter.cancelled;
                    ArrayList list = new ArrayList<>();
                    results = list;
                    // usedNames is shared across all items in this run, as linkedHashMap is in the
                    // tree branch.
                    LinkedHashMap usedNames = new LinkedHashMap<>();
                    byte[] buffer = new byte[1048576];
                    try {
                        Iterator iterator = uris.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            int position = index + 1;
                            Uri uri = (Uri) iterator.next();
                            // Checked before each URI, so no new import starts after cancellation
                            // or when the volume is no longer available.
                            if (cancelFlag.get() || !AppHolder.INSTANCE.isAvailable(copyOptions)) {
                                break;
                            }
                            cb.report(new Progress(position, 0L, 0L, 0, 14));
                            CopyResult result = FileImporter.importFile(context, uri, copyOptions, cancelFlag, buffer, usedNames, "/", null, new ItemProgressCallback(cb, index, (byte) 0));
                            list.add(result);
                            // A stop request or a non-terminal status ends the run, but the result
                            // that caused it has already been added to the list.
                            if (result.stop) {
                                break;
                            }
                            if (!FileImporter.terminalStates.contains(result.status)) {
                                break;
                            }
                            // index is 0-based and goes to the item callback, while position is
                            // 1-based and goes to the progress report.
                            index = position;
                        }
                    } finally {
                        Arrays.fill(buffer, 0, 1048576, (byte) 0);
                        // Listeners are notified only if at least one import was attempted.
                        if (!list.isEmpty()) {
                            try {
                                AppHolder.notifyChanged();
                            } catch (Throwable ignored) {
                            }
                        }
                        cancelled.set(false);
                    }
                } else {
                    // Folder runs report an empty per-item list.
                    results = kotlin.collections.EmptyList.INSTANCE;
                }

                // Posted to the main executor with either folderResult or the per-item results,
                // plus the original URI list.
                context.getMainExecutor().execute(new TaskRunnable2(activityState, folderResult, copyOptions, results, uris, (byte) 0));
                return;
            }
            case 2: {
                Context context = (Context) this.context;
                ActivityState2 activityState2 = (ActivityState2) this.owner;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.cancelFlag;
                byte[] bArr = (byte[]) this.file;
                List list = (List) this.items;
                String str = (String) this.state;
                CapturePattern backgroundJob = new CapturePattern((byte) 0);
                CapturePattern outcome = new CapturePattern((byte) 0);
                try {
                    AppHolder.runWithProgress(R.string.encrypted_copy_failed, context.getString(R.string.encrypted_copy), atomicBoolean, activityState2.operationState, new MessageSink(outcome, (byte) 1), new BackgroundJob(backgroundJob, context, list, str, bArr, activityState2, (byte) 1), 136);
                } finally {
                    // The byte array is zeroed in place even if runWithProgress throws, so the
                    // caller's array holds only zeros afterwards.
                    Arrays.fill(bArr, 0, bArr.length, (byte) 0);
                }
                // Dispatched only after the job finished, so DispatchRunnable sees the final job
                // and outcome holders.
                context.getMainExecutor().execute(new DispatchRunnable(activityState2, backgroundJob, outcome, (byte) 1));
                return;
            }
            case 3: {
                ActivityState2 activityState = (ActivityState2) this.owner;
                File file = (File) this.file;
                CapturePattern capturePattern = (CapturePattern) this.state;
                Context context = (Context) this.context;
                CapturePattern errorMessage = (CapturePattern) this.items;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.cancelFlag;
                // Stale results are ignored: the update applies only if the state is not cancelled
                // and the same File instance is still selected.
                if (!activityState.cancelled && file == (File) activityState.selectedFile.getValue()) {
                    activityState.saving.setValue(Boolean.FALSE);
                    activityState.setProgress(null);
                    // A message is set only when a verify result exists or checkSaved confirms the
                    // file.
                    if (capturePattern.value != null || activityState.checkSaved(context, file)) {
                        String message = null;
                        VerifyResult verifyResult = (VerifyResult) capturePattern.value;
                        // A null verify result takes the -1 branch; other results go through the
                        // mapping table to cases 1 to 3.
                        switch (verifyResult == null ? -1 : VerifyResultMappings.$SwitchMap$unnamed$VerifyResult[verifyResult.ordinal()]) {
                            case -1:
                                // Uses the sink's error text first. If there is none and
                                // saveFailed is set, the generic save-failed string is used;
                                // otherwise message stays null and null is set.
                                message = (String) errorMessage.value;
                                if (message == null) {
                                    if (atomicBoolean.get()) {
                                        message = context.getString(R.string.encrypted_copy_save_failed);
                                        break;
                                    }
                                }
                                break;
                            case 1:
                                message = context.getString(R.string.export_verified);
                                break;
                            case 2:
                                message = context.getString(R.string.export_unverified);
                                break;
                            case 3:
                                message = context.getString(R.string.encrypted_copy_readback_cancelled);
                                break;
                            default:
                                // A mapping outside 1 to 3 ends in Preconditions.throwInternal.
                                Preconditions.throwInternal();
                                return;
                        }
                        activityState.message.setValue(message);
                    }
                }
                return;
            }
            // Merge mode: the slots carry EntryMerger, two MergeNode values, two MergeState values
            // and a map entry.
            default: {
                ((EntryMerger) this.context).merge((MergeNode) this.owner,
                        (MergeNode) this.cancelFlag,
                        (MergeState) this.file,
                        (MergeState) this.state,
                        (Map.Entry) this.items);
                return;
            }
        }
    }

    /**
     * Builds the mode 3 task. saveFailed is stored in the cancelFlag slot, which mode 3 reads back
     * as its failure flag.
     */
    public ExportTask(ActivityState2 owner, File file, CapturePattern capturePattern, Context context, CapturePattern errorMessage, AtomicBoolean saveFailed) {
        this.mode = 3;
        this.owner = owner;
        this.file = file;
        this.state = capturePattern;
        this.context = context;
        this.items = errorMessage;
        this.cancelFlag = saveFailed;
    }

    /**
     * Builds the mode 2 task. The bytes go into the file slot and are zeroed after the job runs.
     */
    public ExportTask(Context context, ActivityState2 owner, AtomicBoolean cancelFlag, byte[] bytes, List list, String str) {
        this.mode = 2;
        this.context = context;
        this.owner = owner;
        this.cancelFlag = cancelFlag;
        this.file = bytes;
        this.items = list;
        this.state = str;
    }

    /**
     * General constructor whose mode comes from the caller, so argument order must match the slots
     * that mode's branch casts.
     */
    public ExportTask(Object context, Object owner, Object cancelFlag, Object file, Object state, Object items, byte mode) {
        this.mode = mode;
        this.context = context;
        this.owner = owner;
        this.cancelFlag = cancelFlag;
        this.file = file;
        this.state = state;
        this.items = items;
    }
}
