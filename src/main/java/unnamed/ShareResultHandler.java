/*
 * Handles the Uri a picker returns. A null result does nothing. Otherwise a job on the IO
 * dispatcher reads the file as a key, gets a 32-byte digest of it from the "fingerprint" key
 * command, and puts the key with that digest in lowercase hex into pending. The job is started
 * through SharingActivity.startSharingJob, which also receives busy, message, mode and confirming.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.SharingActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Result of the recipient picker: reads the chosen public key file (at most 2048 bytes) off the
 * main thread, checks it with the "fingerprint" key command and opens the add-recipient dialog.
 */
public final class ShareResultHandler implements EntryTransform {
    public final Context context;
    public final MutableContent pending;
    public final CoroutineScope scope;
    public final MutableContent busy;
    public final MutableContent message;
    public final MutableContent mode;
    public final MutableContent confirming;

    public ShareResultHandler(Context context, MutableContent pending, CoroutineScope scope, MutableContent busy, MutableContent message,
            MutableContent mode, MutableContent confirming) {
        this.context = context;
        this.pending = pending;
        this.scope = scope;
        this.busy = busy;
        this.message = message;
        this.mode = mode;
        this.confirming = confirming;
    }

    @Override
    public final Object invoke(Object result) {
        // Nothing was picked, so no job starts and busy is left as it is.
        if (result == null) {
            return kotlin.Unit.INSTANCE;
        }
        Uri uri = (Uri) result;
        Function2 load = (scope, continuation) -> {
            byte[] key;
            try {
                key = ContainerRepository.readKey(this.context, uri, new KeyParams(1, 2048, 1));
            } catch (java.io.IOException e) {
                // The lambda cannot throw checked exceptions. Wrapping keeps the IOException's
                // message, so the shown failure text is unchanged.
                throw new IllegalStateException(e.getMessage(), e);
            }
            byte[] digest = Keys.b(this.context, "fingerprint", new KeyParams(32, 32, 1), new BytesTask(key, (byte) 2), 8);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits; b & 255 maps negative bytes into
                // 0..255, so -1 becomes "ff".
                hex.append(String.format("%02x", b & 255));
            }
            // Setting pending is what brings up the add-recipient dialog; it happens inside the
            // job, after both the read and the digest have succeeded.
            this.pending.setValue(new ShareRequest(key, hex.toString()));
            return kotlin.Unit.INSTANCE;
        };
        // The step wraps load in withContext(Dispatchers.IO), so the file read and the key command
        // stay off the caller's thread.
        SharingActivity.startSharingJob(this.scope, this.busy, this.message, this.context, this.mode, this.confirming,
                (Function1) continuation -> BuildersKt.withContext(Dispatchers.getIO(), load, (Continuation) continuation));
        return kotlin.Unit.INSTANCE;
    }
}
