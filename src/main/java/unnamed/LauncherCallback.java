/*
 * One callback class serves every launcher, and the tag picks the branch. Branches either read the
 * result and return, or hand the work to an executor or to the Dispatcher, so onResult itself does
 * no long work. Tags 1, 4, 7 and the default branch call cancelPicker on the view model before
 * they use the result. importContainers runs all of its imports inside one progress job and
 * reports the outcome by message.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MainActivity's activity results, by launcher: 0 a container file to import, 1 and 7 a target
 * folder, 2 runtime permissions, 3 the notification permission asked before an open, 4 the files
 * of pickFiles, 5 a VeraCrypt volume to import, 6 the folder to back the library up to, 8 the
 * document an entry is exported to, or the encrypted copy is saved to, 9 a keyfile for the open or
 * security dialog showing.
 */
public final class LauncherCallback implements Callback {
    public final MainActivity activity;
    public final byte tag;

    public LauncherCallback(MainActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onResult(Object result) {
        MainActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        switch (this.tag) {
            case 0:
                // A null result, as when the picker is cancelled, does nothing.
                if (result != null) {
                    importContainers(context, java.util.List.of((Uri) result));
                }
                return;
            case 1:
            case 7: {
                // Launcher 1 delivers the Uri itself, while launcher 7 delivers a full
                // ActivityResult that dataOf unwraps.
                Uri tree = this.tag == 1 ? (Uri) result : dataOf(result);
                // The picker state is cleared whether or not a folder came back.
                activity.viewModel().cancelPicker();
                if (tree != null) {
                    ActivityState2 model = activity.viewModel();
                    CaptureResult folder = new CaptureResult(tree, DocumentsContract.getTreeDocumentId(tree));
                    FolderLoader loader = new FolderLoader(context, folder);
                    model.targetFolder.setValue(folder);
                    model.folderLoader.setValue(loader);
                    // targetFolder and folderLoader are set before the task is queued, and a fresh
                    // cancel flag replaces model.cancelFlag, so later cancellation reaches this
                    // task's flag.
                    model.executor.execute(new ActionTask(model, context, loader, model.cancelFlag = new AtomicBoolean(), (byte) 0));
                }
                return;
            }
            case 2:
                // The map holds one Boolean per permission, and a single refusal is enough to show
                // the message.
                if (((Map) result).containsValue(Boolean.FALSE)) {
                    Dispatcher.showMessage(activity.getString(R.string.error_permissions));
                }
                return;
            case 3: {
                // Whatever the answer, the open that waited for it goes ahead.
                KeyBuffers pending = Dispatcher.pendingOpen();
                OpenRequest request = pending != null ? (OpenRequest) pending.first : null;
                // Only a pending open with no owner, or one owned by this activity, is resumed;
                // pendingOpenState is cleared before the open so the same request is not picked up
                // again.
                if (request != null && (request.owner == null || request.owner == activity.ownerToken)) {
                    Dispatcher.pendingOpenState.setValue(null);
                    activity.openEntryNow(request, ((Boolean) pending.second).booleanValue());
                }
                return;
            }
            case 4: {
                ActivityState2 model = activity.viewModel();
                model.cancelPicker();
                ArrayList uris = urisOf(result);
                // An empty list, from a cancel or from missing data, ends here.
                if (uris.isEmpty()) {
                    return;
                }
                // pickMode decides whether the files go into an encrypted copy; when addFiles
                // returns false, the busy message is shown.
                boolean copy = model.pickMode == PickMode.EncryptedCopy;
                if (!ActivityState2.addFiles(model, uris, copy, false, 4)) {
                    Dispatcher.showMessage(activity.getString(R.string.add_files_busy));
                }
                return;
            }
            case 5: {
                Uri picked = dataOf(result);
                if (picked != null) {
                    Dispatcher.INSTANCE.setCurrent(new VeraCryptRequest(new UriHolder(picked)));
                }
                return;
            }
            case 6: {
                Uri tree = dataOf(result);
                if (tree != null) {
                    // The backup to the picked tree runs on the app executor with its own cancel
                    // flag.
                    AppHolder.executor.execute(new DispatchRunnable(context, new AtomicBoolean(), tree, (byte) 20));
                }
                return;
            }
            case 9: {
                ActivityToken request = Dispatcher.currentRequest();
                // The keyfile goes to whichever dialog is current, and for a SecurityRequest
                // pickingNew chooses the new-keyfile slot; with neither request current, or a null
                // result, the keyfile is dropped.
                if (result != null && request instanceof OpenRequest) {
                    ((OpenRequest) request).keyfile.setValue(result);
                } else if (result != null && request instanceof SecurityRequest) {
                    SecurityRequest security = (SecurityRequest) request;
                    (security.pickingNew ? security.newKeyfile : security.keyfile).setValue(result);
                }
                return;
            }
            // Tag 8 lands here, as would any tag not listed above.
            default: {
                // The pending entry id is read and cleared together, so a later result cannot
                // reuse it.
                String entryId = activity.exporting;
                activity.exporting = null;
                ActivityState2 model = activity.viewModel();
                model.cancelPicker();
                // With an entry id, the document receives that entry's export. Without one, a
                // pending save of the encrypted copy either ends on cancel or starts ExportTask
                // with a fresh cancel flag.
                if (result != null && entryId != null) {
                    AppHolder.executor.execute(new DispatchRunnable(context, entryId, (Uri) result, (byte) 21));
                } else if (entryId == null && model.saving.getValue() == Boolean.TRUE) {
                    if (result == null) {
                        model.saving.setValue(Boolean.FALSE);
                    } else {
                        AppHolder.executor.execute(new ExportTask(context, model, model.cancelFlag = new AtomicBoolean(), model.selectedFile.getValue(), result, model.pendingUris(), (byte) 0));
                    }
                }
            }
        }
    }

    /** Imports each container file as one job; the imported message follows if all went in. */
    public static void importContainers(Context context, java.util.List uris) {
        // An empty list queues no job.
        if (uris.isEmpty()) {
            return;
        }
        AppHolder.executor.execute(() -> {
            // An exception from one import leaves the loop, so later URIs in the list are not
            // attempted.
            boolean done = AppHolder.runWithProgress(R.string.import_failed, context.getString(R.string.attachment_import), null, null, null, () -> {
                for (Object uri : uris) {
                    new MainActionTask(new CapturePattern((byte) 0), context, uri, (byte) 12).invoke();
                }
                return kotlin.Unit.INSTANCE;
            }, 0);
            if (done) {
                Dispatcher.showMessage(context.getString(R.string.imported));
            } else if (AppHolder.lockStatus().state != LockState.Locked) {
                Dispatcher.showMessage(context.getString(R.string.error_busy));
            }
        });
    }

    public static Uri dataOf(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // -1 is Activity.RESULT_OK; any other code, or missing data, gives null.
        return activityResult.resultCode == -1 && activityResult.data != null ? activityResult.data.getData() : null;
    }

    public static ArrayList urisOf(Object result) {
        ArrayList uris = new ArrayList();
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.data;
        if (activityResult.resultCode != -1 || data == null) {
            return uris;
        }
        // When ClipData is present, getData is not consulted; repeated URIs are dropped and the
        // first order is kept.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
