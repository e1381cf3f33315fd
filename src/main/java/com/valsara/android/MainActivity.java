/*
 * Hosts the app's main screen and sends incoming work to shared singleton state. onCreate
 * initializes AppHolder and, once per process, loads saved network locations from a JSON file. It
 * then restores the picker, folder and export flags from the saved bundle, routes the launch
 * intent and installs the Compose content. Dispatcher holds the current request, a parked pending
 * open and the active picker slot for every activity instance. Each OpenRequest carries an owner
 * token, so an instance clears or reclaims only its own requests as it stops, is destroyed or
 * gains and loses top-resumed status. promptAndOpen can park a request while notification
 * permission is asked, and showPendingImport later consumes pendingEntry only if it still matches
 * that parked request.
 */
package com.valsara.android;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.AtomicFile;

import com.valsara.android.pro.dev.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionTask;
import unnamed.ActivityErrorHandler;
import unnamed.ActivityState2;
import unnamed.ActivityLambda;
import unnamed.ActivityLauncher;
import unnamed.ActivityToken;
import unnamed.AppHolder;
import unnamed.BackgroundTask;
import unnamed.BaseComponentActivity;
import unnamed.BigIntConverter;
import unnamed.CaptureManager;
import unnamed.CaptureResult;
import unnamed.Certificate;
import unnamed.Closer2;
import unnamed.CollectionUtil;
import unnamed.ComposeSetup;
import unnamed.Composer;
import unnamed.ContentRoot;
import unnamed.ContextCallback;
import unnamed.DispatchTask;
import unnamed.Dispatcher;
import unnamed.EmptyItems;
import unnamed.LibraryStore;
import unnamed.ErrorCallback;
import unnamed.FileImporter;
import unnamed.FolderResult;
import unnamed.KClassFactory;
import unnamed.KClassRef;
import unnamed.KeyBuffers;
import unnamed.LauncherCallback;
import unnamed.LazyViewModel;
import unnamed.LiveValue;
import unnamed.Loader;
import unnamed.LockState;
import unnamed.LockStatus;
import unnamed.NetworkLocationStore;
import unnamed.NetworkVerifyTask;
import unnamed.Objects2;
import unnamed.OpenRequest;
import unnamed.OpenVolume;
import unnamed.DefaultAfterMove;
import unnamed.Parameters;
import unnamed.PathUtils;
import unnamed.PeerEditionInfo;
import unnamed.PickMode;
import unnamed.Progress;
import unnamed.ProgressCallback;
import unnamed.ReaderUtils;
import unnamed.ResultContract;
import unnamed.Task;
import unnamed.TaskRunnable2;
import unnamed.WindowSetup;

public final class MainActivity extends BaseComponentActivity {
    public static final int $stable;
    /**
     * Name of the export in progress; written to the bundle under "exporting" and read back in
     * onCreate, so it survives activity recreation.
     */
    public String exporting;
    /**
     * Request handed over for showPendingImport to open; cleared when consumed and in onStop, so a
     * stopped activity never opens a stale one.
     */
    public OpenRequest pendingEntry;
    public final Dispatcher dispatcher = Dispatcher.INSTANCE;
    public final PeerEditionInfo peerEdition = PeerEditionInfo.INSTANCE;
    /**
     * Identity object compared by reference against OpenRequest.owner, so this instance can tell
     * its own requests from those of other MainActivity instances that share the Dispatcher
     * singleton.
     */
    public final Object ownerToken = new Object();
    /**
     * Mirrors the last onTopResumedActivityChanged value; showPendingImport does nothing while it
     * is false.
     */
    public boolean topResumed;
    /**
     * Built in the constructor and resolved on first use through viewModel(), so the view model
     * exists only after the first call.
     */
    public final LazyViewModel viewModelDelegate;
    /**
     * Ten launchers are registered in the constructor, each paired with a LauncherCallback index
     * and a ResultContract kind; promptAndOpen uses exportLauncher to request the notification
     * permission.
     */
    public final ActivityLauncher openDocumentLauncher;
    public final ActivityLauncher folderLauncher;
    public final ActivityLauncher permissionLauncher;
    public final ActivityLauncher exportLauncher;
    public final ActivityLauncher importLauncher;
    public final ActivityLauncher restoreLauncher;
    public final ActivityLauncher backupLauncher;
    public final ActivityLauncher shareLauncher;
    public final ActivityLauncher viewLauncher;
    public final ActivityLauncher keyfileLauncher;

    /**
     * Passes the task to launchDocumentPicker with an ActivityErrorHandler bound to this activity
     * to receive busy or unavailable errors.
     */
    public static void launchPicker(MainActivity activity, Task task) {
        activity.launchDocumentPicker(task, new ActivityErrorHandler(activity, (byte) 1));
    }

    /**
     * Returns true only when the library is Locked and nothing else is on screen: no current
     * request, no parked pending open, no active document picker and no network-location UI state.
     * A false from any check rejects the new work.
     */
    public static boolean canAcceptIncoming() {
        AppHolder holder = AppHolder.INSTANCE;
        if (AppHolder.lockStatus().state != LockState.Locked) {
            return false;
        }
        Dispatcher dispatcher = Dispatcher.INSTANCE;
        if (Dispatcher.currentRequest() != null || Dispatcher.pendingOpen() != null || Dispatcher.activePicker.getValue() != null) {
            return false;
        }
        NetworkLocationStore store = NetworkLocationStore.INSTANCE;
        return NetworkLocationStore.uiState.getValue() == null;
    }

    /**
     * Records in the "ui" preferences that the edition transition notice was handled, drops the
     * current request and, if asked, launches the peer edition.
     */
    public final void dismissEditionNotice(boolean openPeer) {
        getSharedPreferences("ui", 0).edit().putBoolean("editionTransitionNotice", true).apply();
        Dispatcher.INSTANCE.setCurrent(null);
        if (openPeer) {
            openPeerEdition();
        }
    }

    /**
     * Builds a root URI under this app's provider authority and asks any viewer for the
     * document-root MIME type; if no activity can handle it, a browse-unavailable message is shown
     * instead.
     */
    public final void openRootInFiles(String rootId) {
        rootId.getClass();
        String[] projection = StorageProvider.rootProjection;
        Uri uri = DocumentsContract.buildRootUri(BigIntConverter.authority(this), rootId);
        try {
            startActivity(new Intent("android.intent.action.VIEW").setDataAndType(uri, "vnd.android.document/root"));
        } catch (ActivityNotFoundException unused) {
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            Dispatcher.showMessage(getString(R.string.browse_unavailable));
        }
    }

    public final void pickFiles(boolean encrypted) {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*").putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.getClass();
        // The encrypted flag chooses EncryptedCopy over plain Files; both use the same
        // multi-select OPEN_DOCUMENT intent built above.
        PickMode mode = encrypted ? PickMode.EncryptedCopy : PickMode.Files;
        DispatchTask launch = new DispatchTask(this, intent, (byte) 3);
        // Returns without any message while the view model is busy; the intent and task built
        // above are then simply discarded.
        if (viewModel().isBusy()) {
            return;
        }
        launchPicker(this, new CaptureResult(this, mode, launch, (byte) 13));
    }

    /** Opens the entry that was waiting for this activity, if it is still pending and known. */
    public final void showPendingImport() {
        // A pending entry waits here until this instance becomes top resumed;
        // onTopResumedActivityChanged calls this method again at that point.
        if (!this.topResumed) {
            return;
        }
        OpenRequest entry = this.pendingEntry;
        if (entry == null) {
            return;
        }
        // Cleared before the checks below, so the entry is consumed once even when a later check
        // drops it.
        this.pendingEntry = null;
        Dispatcher dispatcher = Dispatcher.INSTANCE;
        KeyBuffers pending = Dispatcher.pendingOpen();
        // Compared by identity: if the parked request was replaced or cleared in the meantime,
        // this stale entry is ignored.
        if ((pending != null ? (OpenRequest) pending.first : null) != entry) {
            return;
        }
        Dispatcher.pendingOpenState.setValue(null);
        LibraryStore store = LibraryStore.INSTANCE;
        // The entry must still be in the library, matched by id; an entry deleted while waiting is
        // dropped without a message.
        List list = LibraryStore.getLibrary();
        boolean found = false;
        for (Object item : list) {
            if (Intrinsics.areEqual(((Certificate) item).id, entry.entry.id)) {
                found = true;
                break;
            }
        }
        if (!found) {
            return;
        }
        // Opened only when this activity is not finishing, can accept incoming work and no file
        // import holds a cancel handle; otherwise the user gets the imported message instead.
        if (!isFinishing() && canAcceptIncoming() && FileImporter.cancelHandle.get() == null) {
            Dispatcher.INSTANCE.setCurrent(entry);
            return;
        }
        Dispatcher.showMessage(getString(R.string.imported));
    }

    public final ActivityState2 viewModel() {
        return (ActivityState2) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppHolder holder = AppHolder.INSTANCE;
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        // Must run first, because the lock status and executor read later in this activity come
        // from AppHolder.
        holder.init(applicationContext);
        NetworkLocationStore store = NetworkLocationStore.INSTANCE;
        Context applicationContext2 = getApplicationContext();
        applicationContext2.getClass();
        // The store lock and the initialized flag make the file read happen once per process, even
        // when several activity instances or recreations call onCreate.
        synchronized (store) {
            if (!NetworkLocationStore.initialized) {
                Context baseContext = applicationContext2.getApplicationContext();
                baseContext.getClass();
                NetworkLocationStore.appContext = (Application) baseContext;
                List list;
                try {
                    Context app = NetworkLocationStore.appContext;
                    if (app == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    // AtomicFile in the no-backup directory; a missing base file means no
                    // locations were ever saved and yields the empty list.
                    AtomicFile file = new AtomicFile(new File(app.getNoBackupFilesDir(), "network-locations.json"));
                    if (!file.getBaseFile().exists()) {
                        list = EmptyItems.INSTANCE;
                    } else {
                        FileInputStream stream = file.openRead();
                        stream.getClass();
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                        String text;
                        try {
                            text = ReaderUtils.readText(reader);
                        } catch (Throwable failure) {
                            Closer2.closeFinally(reader, failure);
                            throw failure;
                        }
                        reader.close();
                        list = NetworkLocationStore.parseLocations(text);
                    }
                } catch (Exception e) {
                    Dispatcher dispatcher = Dispatcher.INSTANCE;
                    Context app = NetworkLocationStore.appContext;
                    if (app == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    Dispatcher.showMessage(app.getString(R.string.network_metadata_failed));
                    list = EmptyItems.INSTANCE;
                }
                NetworkLocationStore.locationsState.setValue(list);
                NetworkLocationStore.initialized = true;
            }
        }
        // FLAG_SECURE: keep the window out of screenshots and the recents preview
        getWindow().setFlags(8192, 8192);
        WindowSetup.apply(this);
        this.exporting = bundle == null ? null : bundle.getString("exporting");
        // If the system picker was open when the state was saved, the active-picker slot is
        // claimed again with this view model's token, unless another picker already holds it.
        if (bundle != null && bundle.getBoolean("documentPicker")) {
            ActivityState2 viewModel = viewModel();
            LiveValue liveValue = Dispatcher.activePicker;
            if (liveValue.getValue() == null) {
                liveValue.setValue(viewModel.pickerToken);
            }
        }
        if (bundle != null && bundle.getBoolean("folderSelection")) {
            // Folder selection was in progress, but neither a loader nor a result survived the
            // recreation, so the user is asked to retry.
            if (((Loader) viewModel().folderLoader.getValue()) == null && ((FolderResult) viewModel().folderResult.getValue()) == null) {
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                Dispatcher.showMessage(getString(R.string.add_folder_retry));
            }
        }
        Intent intent = getIntent();
        intent.getClass();
        // Share and view intents are always routed, with restored set on recreation. Unlock and
        // capture intents run only on a fresh start, so a recreated activity does not replay them.
        if (!handleShareIntent(intent, bundle != null) && bundle == null) {
            Intent intent2 = getIntent();
            intent2.getClass();
            handleUnlockIntent(intent2);
        }
        ComposeSetup.setContent(this, new Composer(824344949, true, new ContentRoot(this, (byte) 6)));
    }

    @Override
    public final void onDestroy() {
        Dispatcher dispatcher = Dispatcher.INSTANCE;
        ActivityToken current = Dispatcher.currentRequest();
        OpenRequest request = current instanceof OpenRequest ? (OpenRequest) current : null;
        // Only a request owned by this instance is released; a request from another instance stays
        // current.
        if (request != null && request.owner == this.ownerToken) {
            dispatcher.setCurrent(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // Same routing as onCreate, with restored false, because a new intent is never a replay.
        if (handleShareIntent(intent, false)) {
            return;
        }
        handleUnlockIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context applicationContext = getApplicationContext();
        SharedPreferences preferences = applicationContext.getSharedPreferences("ui", 0);
        // Hands the peer-edition check to AppHolder.executor with the application context, the
        // "ui" preferences and the dispatcher, so it runs on each resume.
        AppHolder.executor.execute(new ActionTask(this.peerEdition, applicationContext, preferences, this.dispatcher, (byte) 5));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        super.onSaveInstanceState(bundle);
        bundle.putString("exporting", this.exporting);
        // These three keys are the ones onCreate reads back when the activity is recreated.
        bundle.putBoolean("documentPicker", viewModel().isPickerActive());
        bundle.putBoolean("folderSelection", ((Loader) viewModel().folderLoader.getValue()) != null);
    }

    @Override
    public final void onStop() {
        Dispatcher dispatcher = Dispatcher.INSTANCE;
        KeyBuffers pending = Dispatcher.pendingOpen();
        // A parked open owned by this instance is dropped when it stops, and the imported message
        // is shown in its place. Requests from other instances are left alone.
        if (pending != null) {
            OpenRequest request = (OpenRequest) pending.first;
            if (request != null) {
                if (request.owner != this.ownerToken) {
                    request = null;
                }
                if (request != null) {
                    KeyBuffers pending1 = Dispatcher.pendingOpen();
                    // Read again to confirm the parked request is still the same object before it
                    // is cleared.
                    if ((pending1 != null ? (OpenRequest) pending1.first : null) == request) {
                        Dispatcher.pendingOpenState.setValue(null);
                        Dispatcher.showMessage(getString(R.string.imported));
                    }
                }
            }
        }
        this.pendingEntry = null;
        super.onStop();
    }

    @Override
    public final void onTopResumedActivityChanged(boolean isTopResumed) {
        super.onTopResumedActivityChanged(isTopResumed);
        this.topResumed = isTopResumed;
        Object owner = this.ownerToken;
        Parameters unlockHandler = null;
        if (isTopResumed) {
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            KeyBuffers pending = Dispatcher.pendingOpen();
            OpenRequest request = pending != null ? (OpenRequest) pending.first : null;
            // On gaining top position, an exclusive parked request that belongs to another
            // instance is discarded with the imported message before this instance looks at its
            // own pendingEntry.
            if (request != null && request.isExclusive() && request.owner != owner) {
                KeyBuffers pending1 = Dispatcher.pendingOpen();
                if ((pending1 != null ? (OpenRequest) pending1.first : null) == request) {
                    Dispatcher.pendingOpenState.setValue(null);
                    Dispatcher.showMessage(getString(R.string.imported));
                }
            }
            showPendingImport();
        } else {
            // On losing top position, this instance releases the current request only if it owns
            // it.
            Dispatcher dispatcher2 = Dispatcher.INSTANCE;
            ActivityToken current = Dispatcher.currentRequest();
            OpenRequest request2 = current instanceof OpenRequest ? (OpenRequest) current : null;
            if (request2 != null && request2.owner == owner) {
                dispatcher2.setCurrent(null);
            }
        }
        ActivityState2 viewModel = viewModel();
        if (isTopResumed) {
            // The attachment-unlock handler points at showAttachmentUnlock only while this
            // instance is top resumed; otherwise it is null, so only the top instance answers
            // unlock prompts.
            unlockHandler = new Parameters(1, this, MainActivity.class, "showAttachmentUnlock", "showAttachmentUnlock(Lcom/valsara/android/Library$Entry;)Z", 0, (byte) 9);
        }
        viewModel.unlockHandler = unlockHandler;
    }

    /**
     * Returns the current request for display, or null when there is none or when it is an
     * exclusive request owned by another instance.
     */
    public final ActivityToken currentForegroundEntry() {
        Dispatcher dispatcher = Dispatcher.INSTANCE;
        ActivityToken current = Dispatcher.currentRequest();
        if (current == null) {
            return null;
        }
        if (current instanceof OpenRequest) {
            OpenRequest request = (OpenRequest) current;
            if (request.isExclusive() && request.owner != this.ownerToken) {
                return null;
            }
        }
        return current;
    }

    public final boolean handleShareIntent(Intent intent, boolean restored) {
        boolean view = Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW");
        // VIEW, SEND and SEND_MULTIPLE are always consumed here (return true); any other action
        // returns false so handleUnlockIntent can try it.
        if (view || Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
            int retryMessage = R.string.attachment_retry;
            // 0x100000: FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
            if (restored || (intent.getFlags() & 0x100000) != 0) {
                if (!viewModel().isBusy()) {
                    Dispatcher dispatcher = Dispatcher.INSTANCE;
                    Dispatcher.showMessage(getString(!view ? R.string.add_files_retry : retryMessage));
                }
            } else if (!view) {
                addSharedFiles(intent, true, false);
            } else if (canAcceptIncoming() && FileImporter.cancelHandle.get() == null) {
                Uri uri = null;
                try {
                    Set types = PathUtils.knownTypes;
                    Uri data = intent.getData();
                    // The URI is accepted only if data is present, the type is absent or viewable,
                    // there is no EXTRA_STREAM and the URI is readable; it is then the first URI
                    // that collectUris returns. A RuntimeException leaves uri null, so the retry
                    // message is shown.
                    if (data != null && (intent.getType() == null || CollectionUtil.contains(PathUtils.viewableTypes, intent.getType())) && !intent.hasExtra("android.intent.extra.STREAM") && PathUtils.isReadable(intent, data)) {
                        uri = (Uri) CollectionUtil.firstOrNull(PathUtils.collectUris(this, intent, false));
                    }
                } catch (RuntimeException unused) {
                }
                if (uri == null) {
                    Dispatcher dispatcher2 = Dispatcher.INSTANCE;
                    Dispatcher.showMessage(getString(R.string.attachment_retry));
                } else if (!ActivityState2.addFiles(viewModel(), java.util.Collections.singletonList(uri), false, false, 6)) {
                    Dispatcher dispatcher3 = Dispatcher.INSTANCE;
                    Dispatcher.showMessage(getString(R.string.attachment_busy));
                }
            } else {
                Dispatcher dispatcher4 = Dispatcher.INSTANCE;
                Dispatcher.showMessage(getString(R.string.attachment_busy));
            }
            // Replaces the handled intent with a plain one, so getIntent() no longer returns the
            // share after recreation.
            setIntent(new Intent(this, MainActivity.class));
            return true;
        }
        return false;
    }

    public final void handleUnlockIntent(Intent intent) {
        Object value;
        if (Intrinsics.areEqual(intent.getAction(), "com.valsara.android.action.PRIVATE_CAPTURE")) {
            AppHolder holder = AppHolder.INSTANCE;
            LockStatus status = AppHolder.lockStatus();
            // Capture starts only when the library is open on a volume that is neither read-only
            // nor restricted; in every other case the open-writable message is shown.
            if (status.state == LockState.Open) {
                OpenVolume volume = status.volume;
                if (volume != null && !volume.readOnly && !volume.restricted) {
                    CaptureManager.INSTANCE.resetState();
                    startActivity(new Intent(this, CaptureActivity.class));
                    return;
                }
            }
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            Dispatcher.showMessage(getString(R.string.capture_open_writable));
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), "com.valsara.android.action.UNLOCK")) {
            AppHolder holder2 = AppHolder.INSTANCE;
            // An unlock request is handled only while Locked. The entry is found by the id in the
            // "entry" extra; an unknown id, or any other lock state, does nothing.
            if (AppHolder.lockStatus().state == LockState.Locked) {
                LibraryStore store = LibraryStore.INSTANCE;
                Iterator it = LibraryStore.getLibrary().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        value = null;
                        break;
                    } else {
                        value = it.next();
                        if (Intrinsics.areEqual(((Certificate) value).id, intent.getStringExtra("entry"))) {
                            break;
                        }
                    }
                }
                Certificate entry = (Certificate) value;
                if (entry != null) {
                    // Goes through promptAndOpen with immediate false, so the notification
                    // permission may be asked before the entry is opened.
                    promptAndOpen(new OpenRequest(entry, false, null, 10), false);
                    return;
                }
                return;
            }
        }
    }

    public final void retryAttachmentCopy() {
        // When new work cannot be accepted, an error is set only if a copy is already running;
        // otherwise the call does nothing.
        if (!canAcceptIncoming()) {
            if (((Boolean) viewModel().copying.getValue()).booleanValue()) {
                viewModel().setError(getString(R.string.attachment_wait_to_retry));
                return;
            }
            return;
        }
        ActivityState2 viewModel = viewModel();
        LiveValue liveValue = viewModel.copying;
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        ContextCallback callback = new ContextCallback(applicationContext, (byte) 2);
        DefaultAfterMove options = DefaultAfterMove.INSTANCE;
        // Proceeds only when no copy is active and either copying or retryPending is set; with
        // neither set, there is nothing to retry.
        if (viewModel.currentCopy() != null || (!((Boolean) liveValue.getValue()).booleanValue() && !((Boolean) viewModel.retryPending.getValue()).booleanValue())) {
            return;
        }
        Uri uri = (Uri) CollectionUtil.firstOrNull(viewModel.pendingUris());
        if (uri == null) {
            return;
        }
        // A fresh cancel flag is stored on the view model and passed to the task, so a cancel
        // affects only this attempt.
        AtomicBoolean cancelled = new AtomicBoolean();
        viewModel.cancelFlag = cancelled;
        liveValue.setValue(Boolean.TRUE);
        viewModel.setError(null);
        // State is reset before the task starts (copying true, error cleared, initial progress),
        // so the UI shows a copy in progress right away.
        viewModel.setProgress(new Progress(1, 0L, 0L, 0, 14));
        String string = applicationContext.getString(R.string.attachment_copying);
        string.getClass();
        AppHolder.executor.execute(new NetworkVerifyTask(viewModel, string, cancelled, applicationContext, callback, uri, options));
    }

    public final void launchDocumentPicker(Task task, ErrorCallback errorCallback) {
        ActivityState2 viewModel = viewModel();
        LiveValue liveValue = Dispatcher.activePicker;
        // Only one document picker at a time is allowed across all instances, because the slot
        // lives in Dispatcher.activePicker.
        if (liveValue.getValue() != null) {
            errorCallback.onError(R.string.document_picker_busy);
            return;
        }
        // The slot is claimed before the task runs, so a second launch in between gets the busy
        // error.
        liveValue.setValue(viewModel.pickerToken);
        try {
            task.invoke();
        } catch (ActivityNotFoundException unused) {
            // If no activity handles the picker intent, the view model's cancelPicker is called
            // and the unavailable error is reported.
            viewModel().cancelPicker();
            errorCallback.onError(R.string.browse_unavailable);
        }
    }

    public final void openPeerEdition() {
        try {
            PeerEditionInfo peerEditionInfo = PeerEditionInfo.INSTANCE;
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(PeerEditionInfo.packageName());
            // A missing launch intent is turned into ActivityNotFoundException, so both failures
            // share the same message path.
            if (launchIntentForPackage == null) {
                throw new ActivityNotFoundException();
            }
            startActivity(launchIntentForPackage);
        } catch (ActivityNotFoundException unused) {
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            Dispatcher.showMessage(getString(R.string.peer_open_failed, getString(R.string.peer_edition_name)));
        }
    }

    public static void scheduleCleanup() {
        // Posts a BackgroundTask to AppHolder.executor; nothing is returned to the caller.
        AppHolder.executor.execute(new BackgroundTask((byte) 3));
    }

    public final void addSharedFiles(Intent intent, boolean fromShare, boolean asCopy) {
        boolean directShare;
        // The busy check comes first, so no URIs are collected while other work is running.
        if (viewModel().isBusy()) {
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            Dispatcher.showMessage(getString(R.string.add_files_busy));
            return;
        }
        List uris;
        try {
            uris = PathUtils.collectUris(this, intent, fromShare);
        } catch (RuntimeException unused) {
            uris = EmptyItems.INSTANCE;
        }
        if (fromShare) {
            Set types = PathUtils.knownTypes;
            intent.getClass();
            Uri uri = (Uri) CollectionUtil.firstOrNull(uris);
            // Direct share is true only for a SEND whose data is absent or equal to its first URI,
            // that carries clip data and whose URI is readable. SEND_MULTIPLE and non-share
            // callers always pass false.
            directShare = uri != null && Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND") && (intent.getData() == null || Intrinsics.areEqual(intent.getData(), uri)) && intent.getClipData() != null && PathUtils.isReadable(intent, uri);
        } else {
            directShare = false;
        }
        if (uris.isEmpty()) {
            Dispatcher dispatcher2 = Dispatcher.INSTANCE;
            Dispatcher.showMessage(getString(R.string.add_files_invalid));
        } else if (!ActivityState2.addFiles(viewModel(), uris, asCopy, directShare, 8)) {
            Dispatcher dispatcher3 = Dispatcher.INSTANCE;
            Dispatcher.showMessage(getString(R.string.add_files_busy));
        }
    }

    public final void promptAndOpen(OpenRequest request, boolean immediate) {
        SharedPreferences preferences = getSharedPreferences("ui", 0);
        // On API 33 and above, the notification permission is asked at most once (the preference
        // flag is set before the request), and only if it is not granted (0 means granted).
        if (Build.VERSION.SDK_INT >= 33 && !preferences.getBoolean("askedNotifications", false) && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            preferences.edit().putBoolean("askedNotifications", true).apply();
            Dispatcher dispatcher = Dispatcher.INSTANCE;
            KeyBuffers pending = new KeyBuffers(request, Boolean.valueOf(immediate));
            // The request and its immediate flag are parked in pendingOpenState;
            // showPendingImport, onStop and onTopResumedActivityChanged compare against this
            // entry.
            Dispatcher.pendingOpenState.setValue(pending);
            this.exportLauncher.launch("android.permission.POST_NOTIFICATIONS");
            return;
        }
        openEntryNow(request, immediate);
    }

    public final void openEntryNow(OpenRequest request, boolean immediate) {
        Certificate entry = request.entry;
        String location = entry.location;
        // A non-exclusive, non-immediate request for an entry with a location is unlocked on the
        // executor; every other request becomes current right away.
        if (!request.isExclusive() && !immediate && location != null) {
            Context applicationContext = getApplicationContext();
            ProgressCallback progress = null;
            // With trackProgress, the view model records the entry id as unlocking and clears any
            // earlier error before the task starts, and a ProgressCallback reports back to it.
            if (request.trackProgress) {
                ActivityState2 viewModel = viewModel();
                applicationContext.getClass();
                String entryId = entry.id;
                entryId.getClass();
                viewModel.unlockingEntry.setValue(entryId);
                viewModel.unlockError.setValue(null);
                progress = new ProgressCallback(applicationContext, viewModel, entryId);
            }
            AppHolder.executor.execute(new TaskRunnable2(applicationContext, entry, request, location, progress, (byte) 6));
            return;
        }
        Dispatcher.INSTANCE.setCurrent(request);
    }

    static {
        $stable = 0;
    }

    public MainActivity() {
        // The view model delegate gets its class and three ActivityLambda sources (factory, store,
        // extras); nothing is created until viewModel() is first called.
        ActivityLambda factorySource = new ActivityLambda(this, (byte) 0);
        KClassRef modelClass = KClassFactory.create(ActivityState2.class);
        ActivityLambda storeSource = new ActivityLambda(this, (byte) 1);
        ActivityLambda extrasSource = new ActivityLambda(this, (byte) 2);
        LazyViewModel lazyViewModel = new LazyViewModel();
        lazyViewModel.modelClass = modelClass;
        lazyViewModel.storeSource = storeSource;
        lazyViewModel.factorySource = factorySource;
        lazyViewModel.extrasSource = extrasSource;
        this.viewModelDelegate = lazyViewModel;
        this.openDocumentLauncher = registerLauncher(new LauncherCallback(this, (byte) 0), new ResultContract((byte) 2));
        this.folderLauncher = registerLauncher(new LauncherCallback(this, (byte) 1), new ResultContract((byte) 2));
        this.permissionLauncher = registerLauncher(new LauncherCallback(this, (byte) 2), new ResultContract((byte) 1));
        this.exportLauncher = registerLauncher(new LauncherCallback(this, (byte) 3), new ResultContract((byte) 4));
        this.importLauncher = registerLauncher(new LauncherCallback(this, (byte) 4), new ResultContract((byte) 5));
        this.restoreLauncher = registerLauncher(new LauncherCallback(this, (byte) 5), new ResultContract((byte) 5));
        this.backupLauncher = registerLauncher(new LauncherCallback(this, (byte) 6), new ResultContract((byte) 5));
        this.shareLauncher = registerLauncher(new LauncherCallback(this, (byte) 7), new ResultContract((byte) 5));
        this.viewLauncher = registerLauncher(new LauncherCallback(this, (byte) 8), new ResultContract((byte) 2));
        this.keyfileLauncher = registerLauncher(new LauncherCallback(this, (byte) 9), new ResultContract((byte) 2));
    }
}
