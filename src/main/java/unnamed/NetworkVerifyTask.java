package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.pro.dev.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The kind selects the work: 0 verifies, 1 recovers, and 2 imports an attachment. The attachment
 * constructor always sets kind 2.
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

    public NetworkVerifyTask(AttachmentController controller, String str, AtomicBoolean atomicBoolean, Context context, EntryTransform firstHandler, Uri uri, EntryTransform secondHandler) {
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
     * The shared fields hold different types per kind, and run casts them back to match.
     */
    public NetworkVerifyTask(byte[] firstBytes, byte[] secondBytes, byte[] keyBytes, NetworkEntry entry, String str, String str2, String str3, byte b) {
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
                NetworkEntry entry = (NetworkEntry) this.second;
                String label = this.text;
                String firstText = (String) this.uri;
                String secondText = (String) this.third;
                try {
                    // The app context must be set before the task runs, otherwise this throws.
                    Context app = NetworkLocationStore.app;
                    if (app == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    String message = app.getString(R.string.network_verifying);
                    // The success message appears only when runTask returns true.
                    if (AppHolder.runTask(R.string.network_verify_failed, message, null, null, null, new NetworkVerifyStep(entry, label, firstText, firstBytes, secondBytes, secondText, keyBytes, message, (byte) 0), 248)) {
                        Context app2 = NetworkLocationStore.app;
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
                    // Only the first 16 key bytes are cleared. An array shorter than 16 makes this
                    // fill throw.
                    Arrays.fill(keyBytes, 0, 16, (byte) 0);
                }
            }
            case 1: {
                byte[] firstBytes = (byte[]) this.first;
                byte[] secondBytes = (byte[]) this.payload;
                byte[] keyBytes = (byte[]) this.context;
                NetworkEntry entry = (NetworkEntry) this.second;
                String label = this.text;
                String firstText = (String) this.uri;
                String secondText = (String) this.third;
                try {
                    Context app = NetworkLocationStore.app;
                    if (app == null) {
                        Objects2.throwUninitialized("app");
                        throw null;
                    }
                    String message = app.getString(R.string.network_recovering);
                    // The holder goes to the recover step and is read afterwards. A null element
                    // means no message is shown.
                    CapturePattern recoveredRef = new CapturePattern((byte) 0);
                    if (AppHolder.runTask(R.string.network_recover_failed, message, null, null, null, new NetworkRecoverStep(recoveredRef, entry, secondBytes, label, firstText, secondText, firstBytes, keyBytes, (byte) 0), 248)) {
                        RecoveredNetwork recovered = (RecoveredNetwork) recoveredRef.element;
                        if (recovered != null) {
                            Context app2 = NetworkLocationStore.app;
                            if (app2 == null) {
                                Objects2.throwUninitialized("app");
                                throw null;
                            }
                            Dispatcher.showMessage(app2.getString(R.string.network_recovered, recovered.name));
                        }
                    }
                    return;
                } finally {
                    // Wiped in finally, so the arrays are cleared even when the task throws.
                    Arrays.fill(firstBytes, 0, firstBytes.length, (byte) 0);
                    Arrays.fill(secondBytes, 0, secondBytes.length, (byte) 0);
                    Arrays.fill(keyBytes, 0, 16, (byte) 0);
                }
            }
            default: {
                AttachmentController controller = (AttachmentController) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.payload;
                Context context = (Context) this.context;
                EntryTransform firstHandler = (EntryTransform) this.second;
                Uri uri = (Uri) this.uri;
                EntryTransform secondHandler = (EntryTransform) this.third;
                CapturePattern resultRef = new CapturePattern((byte) 0);
                CapturePattern hookRef = new CapturePattern((byte) 0);
                AppHolder.runTask(R.string.attachment_failed, this.text, atomicBoolean, controller.progressState, new HolderHook(hookRef, (byte) 0), new BackgroundJob(resultRef, context, firstHandler, uri, secondHandler, controller), 8);
                // The result is read right after runTask returns. A null result or failed import
                // means the import is not available.
                ImportResult importResult = (ImportResult) resultRef.element;
                boolean available;
                if (importResult != null) {
                    ImportResult successful = null;
                    if (importResult.success) {
                        successful = importResult;
                    }
                    // Available only when the import succeeded and its target exists in the
                    // library.
                    available = successful != null && LibraryStore.INSTANCE.lookup(context, successful.target).exists();
                } else {
                    available = false;
                }
                // The follow-up runs on the main executor with whatever result was gathered.
                context.getMainExecutor().execute(new AttachmentResultTask(importResult, controller, hookRef, available, context));
                return;
            }
        }
    }
}
