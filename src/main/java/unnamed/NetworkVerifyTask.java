/*
 * Runs one of three background jobs, picked by the kind byte: verifying a network location,
 * recovering one, or importing an attachment. Verify and recover run a step under a progress
 * wrapper, show a message on success, and then zero the byte arrays they were given. The import
 * runs a background job, checks that the confirmed entry's file exists, and posts the outcome to
 * the main executor. NetworkVerifyStep does the verify work: variant 0 wraps a variant 1 copy so
 * failures become user-facing errors, and variant 1 connects a worker, sends the request, waits
 * for it and kills it.
 */
package unnamed;

import kotlin.Unit;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.valsara.android.pro.dev.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fields are shared between kinds: for 0 and 1, first, payload and context hold byte arrays and
 * uri and third hold strings, while for kind 2 they hold the controller, a cancel flag, the
 * context, a URI and the handlers.
 */
public final class NetworkVerifyTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final String text;
    public final Serializable payload;
    public final Object context;
    public final Object second;
    public final Comparable uri;
    public final Object third;

    /**
     * Always builds a kind 2 task, which run handles in its default branch.
     */
    public NetworkVerifyTask(ActivityState2 controller, String str, AtomicBoolean atomicBoolean, Context context, EntryTransform firstHandler, Uri uri, EntryTransform secondHandler) {
        this.kind = (byte) 2;
        this.first = controller;
        this.text = str;
        this.payload = atomicBoolean;
        this.context = context;
        this.second = firstHandler;
        this.uri = uri;
        this.third = secondHandler;
    }

    /**
     * The kind is passed in, with 0 for verifying and 1 for recovering.
     */
    public NetworkVerifyTask(byte[] firstBytes, byte[] secondBytes, byte[] keyBytes, NetworkState entry, String str, String str2, String str3, byte b) {
        this.kind = b;
        this.first = firstBytes;
        this.payload = secondBytes;
        this.context = keyBytes;
        this.second = entry;
        this.text = str;
        this.uri = str2;
        this.third = str3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                byte[] firstBytes = (byte[]) this.first;
                byte[] secondBytes = (byte[]) this.payload;
                byte[] keyBytes = (byte[]) this.context;
                NetworkState entry = (NetworkState) this.second;
                String label = this.text;
                String firstText = (String) this.uri;
                String secondText = (String) this.third;
                try {
                    Context app = NetworkLocationStore.appContext;
                    // A missing app context throws before any work starts, and the finally block
                    // still wipes the arrays.
                    if (app == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    String message = app.getString(R.string.network_verifying);
                    // runWithProgress gets the failure string id and the progress message; the
                    // success message is shown only when it returns true.
                    if (AppHolder.runWithProgress(R.string.network_verify_failed, message, null, null, null, new NetworkVerifyStep(entry, label, firstText, firstBytes, secondBytes, secondText, keyBytes, message, (byte) 0), 248)) {
                        Context app2 = NetworkLocationStore.appContext;
                        if (app2 == null) {
                            Objects2.throwUninitialized("app");
                            throw null;
                        }
                        Dispatcher.showMessage(app2.getString(R.string.network_verified));
                    }
                    return;
                } finally {
                    // Wipe the key material once the task is done
                    Arrays.fill(firstBytes, 0, firstBytes.length, (byte) 0);
                    Arrays.fill(secondBytes, 0, secondBytes.length, (byte) 0);
                    // Only the first 16 bytes of keyBytes are cleared, so the array must hold at
                    // least 16 bytes or this fill throws.
                    Arrays.fill(keyBytes, 0, 16, (byte) 0);
                }
            }
            case 1: {
                byte[] firstBytes = (byte[]) this.first;
                byte[] secondBytes = (byte[]) this.payload;
                byte[] keyBytes = (byte[]) this.context;
                NetworkState entry = (NetworkState) this.second;
                String label = this.text;
                String firstText = (String) this.uri;
                String secondText = (String) this.third;
                try {
                    Context app = NetworkLocationStore.appContext;
                    if (app == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    String message = app.getString(R.string.network_recovering);
                    // The recover step stores its result in this holder, which is read after the
                    // step returns.
                    CapturePattern recoveredRef = new CapturePattern((byte) 0);
                    if (AppHolder.runWithProgress(R.string.network_recover_failed, message, null, null, null, new NetworkRecoverStep(recoveredRef, entry, secondBytes, label, firstText, secondText, firstBytes, keyBytes, (byte) 0), 248)) {
                        RecoveredNetwork recovered = (RecoveredNetwork) recoveredRef.value;
                        // A successful run without a recovered network shows no message.
                        if (recovered != null) {
                            Context app2 = NetworkLocationStore.appContext;
                            if (app2 == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            Dispatcher.showMessage(app2.getString(R.string.network_recovered, recovered.name));
                        }
                    }
                    return;
                } finally {
                    Arrays.fill(firstBytes, 0, firstBytes.length, (byte) 0);
                    Arrays.fill(secondBytes, 0, secondBytes.length, (byte) 0);
                    Arrays.fill(keyBytes, 0, 16, (byte) 0);
                }
            }
            default: {
                ActivityState2 controller = (ActivityState2) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.payload;
                Context context = (Context) this.context;
                EntryTransform firstHandler = (EntryTransform) this.second;
                Uri uri = (Uri) this.uri;
                EntryTransform secondHandler = (EntryTransform) this.third;
                // The job writes the import result into resultRef and the hook into hookRef; both
                // are read after runWithProgress returns, so they hold whatever the job stored by
                // then.
                CapturePattern resultRef = new CapturePattern((byte) 0);
                CapturePattern hookRef = new CapturePattern((byte) 0);
                AppHolder.runWithProgress(R.string.attachment_failed, this.text, atomicBoolean, controller.progress, new HolderHook(hookRef, (byte) 0), new BackgroundJob(resultRef, context, firstHandler, uri, secondHandler, controller), 8);
                ImportResult importResult = (ImportResult) resultRef.value;
                boolean available;
                // The entry counts as available only if the import was confirmed and its library
                // file exists; a null or unconfirmed result gives false.
                if (importResult != null) {
                    ImportResult successful = null;
                    if (importResult.confirmed) {
                        successful = importResult;
                    }
                    available = successful != null && LibraryStore.INSTANCE.getEntryFile(context, successful.entry).exists();
                } else {
                    available = false;
                }
                // The outcome, including a null result, goes to the main executor for handling.
                context.getMainExecutor().execute(new AttachmentResultTask(importResult, controller, hookRef, available, context));
                return;
            }
        }
    }

    /**
     * Each instance carries the verification inputs, and variant selects between the wrapping step
     * and the working step.
     */
    public static final class NetworkVerifyStep implements Task {
        public final byte variant;
        public final NetworkState networkState;
        public final String remoteName;
        public final String remotePath;
        public final byte[] keyData;
        public final byte[] requestData;
        public final String requestName;
        public final byte[] requestKey;
        public final String responseTag;

        public NetworkVerifyStep(NetworkState networkState, String str, String str2, byte[] bArr, byte[] bArr2, String str3, byte[] bArr3, String str4, byte b) {
            this.variant = b;
            this.networkState = networkState;
            this.remoteName = str;
            this.remotePath = str2;
            this.keyData = bArr;
            this.requestData = bArr2;
            this.requestName = str3;
            this.requestKey = bArr3;
            this.responseTag = str4;
        }

        @Override
        public final Object invoke() {
            try {
                byte b = this.variant;
                Unit unit = Unit.INSTANCE;
                switch (b) {
                    case 0:
                        NetworkLocationStore networkLocationStore = NetworkLocationStore.INSTANCE;
                        // Variant 0 builds a variant 1 copy with the same inputs and runs it,
                        // turning any Exception into a UserFacingException whose message comes
                        // from ErrorMessages.describe with network_verify_failed.
                        NetworkVerifyStep networkVerifyTask = new NetworkVerifyStep(this.networkState, this.remoteName, this.remotePath, this.keyData, this.requestData, this.requestName, this.requestKey, this.responseTag, (byte) 1);
                        try {
                            networkVerifyTask.invoke();
                            return unit;
                        } catch (Exception e) {
                            throw new UserFacingException(ErrorMessages.describe(e, R.string.network_verify_failed));
                        }
                    default:
                        byte[] bArr = this.requestData;
                        String str = this.requestName;
                        byte[] bArr2 = this.requestKey;
                        String str4 = this.responseTag;
                        ConnectOptions connectOptions = BrokerConnector.defaultOptions;
                        Application application = NetworkLocationStore.appContext;
                        if (application == null) {
                            Objects2.uninitialized("app");
                            throw null;
                        }
                        NetworkState networkState = this.networkState;
                        // Connects a worker, with a timeout, to the server, share and path of the
                        // network state, using the remote name, path and key data.
                        RootWorker rootWorkerC = BrokerConnector.connectWithTimeout(application, networkState.server, networkState.share, networkState.path, this.remoteName, this.remotePath, this.keyData, false, null);
                        // The cancel hook calls kill on this worker, so cancelling the task stops
                        // the connection.
                        AppHolder.INSTANCE.addCancelHook(new TaskRunnable(0, rootWorkerC, RootWorker.class, "kill", "kill()V", 0, (byte) 11));
                        try {
                            // Sends the request and blocks until the worker's process exits; the
                            // finally kills the worker whether or not this throws.
                            rootWorkerC.sendCallbackRequest(bArr, str, bArr2, new ValueLambda(str4, (byte) 1));
                            rootWorkerC.process.waitFor();
                        } finally {
                            rootWorkerC.kill();
                        }
                        return unit;
                }
            } catch (Throwable th) {
                // Any throwable, including the UserFacingException from variant 0, is rethrown
                // unchanged rather than wrapped.
                throw sneakyThrow(th);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
