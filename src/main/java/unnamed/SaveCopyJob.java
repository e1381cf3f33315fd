/*
 * Copies a local file to a document Uri, then reads both back in 1 MiB blocks and compares them,
 * storing Verified, Unverified or Cancelled in verifyResult. A write failure sets saveFailed
 * before it propagates. Both buffers are zeroed on every exit.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Saves a built encrypted copy (ExportTask mode 0) to the chosen document and reads it back:
 * verifyResult becomes Verified when the bytes match, Unverified when they differ, Cancelled when
 * the read-back was cancelled. A failed write sets saveFailed and is thrown to the job runner.
 */
public final class SaveCopyJob implements Function0 {
    public final File file;
    public final CapturePattern verifyResult;
    public final Context context;
    public final ActivityState2 state;
    public final AtomicBoolean cancel;
    public final AtomicBoolean saveFailed;
    public final Uri uri;
    public final List sources;

    public SaveCopyJob(File file, CapturePattern verifyResult, Context context, ActivityState2 state, AtomicBoolean cancel, AtomicBoolean saveFailed, Uri uri, List sources) {
        this.file = file;
        this.verifyResult = verifyResult;
        this.context = context;
        this.state = state;
        this.cancel = cancel;
        this.saveFailed = saveFailed;
        this.uri = uri;
        this.sources = sources;
    }

    @Override
    public Object invoke() {
        byte[] buffer = new byte[1048576];
        byte[] other = new byte[1048576];
        try {
            // Mode "wt" truncates the document, so a shorter copy leaves no old trailing bytes.
            try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri, "wt")) {
                if (out == null) {
                    throw new java.io.FileNotFoundException("target unavailable");
                }
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // Only write-phase failures set saveFailed; read-back failures propagate without
                // it.
                saveFailed.set(true);
                throw e;
            }
            VerifyResult result = VerifyResult.Verified;
            try (InputStream mine = new FileInputStream(file); InputStream theirs = context.getContentResolver().openInputStream(uri)) {
                while (result == VerifyResult.Verified) {
                    // Checked before each block, so a cancel ends the comparison as Cancelled
                    // rather than Unverified.
                    if (cancel != null && cancel.get()) {
                        result = VerifyResult.Cancelled;
                        break;
                    }
                    int n = mine.readNBytes(buffer, 0, buffer.length);
                    // The document is asked for as many bytes as the file gave. At the file's end
                    // (n 0), one byte is requested so that extra document bytes are caught. A null
                    // stream counts as -1.
                    int m = theirs == null ? -1 : theirs.readNBytes(other, 0, n == 0 ? 1 : n);
                    // Counts must match, except at the end, where n 0 with m 0 or -1 is accepted.
                    // For example, 3 file bytes against 2 document bytes gives Unverified.
                    if (n != m && !(n == 0 && m <= 0)) {
                        result = VerifyResult.Unverified;
                    } else if (n == 0) {
                        break;
                    } else if (!Arrays.equals(buffer, 0, n, other, 0, n)) {
                        result = VerifyResult.Unverified;
                    }
                }
            }
            verifyResult.value = result;
            return Unit.INSTANCE;
        } catch (Exception e) {
            // invoke declares no checked exceptions, so failures from both phases leave through
            // RequestState.sneakyThrow.
            throw RequestState.sneakyThrow(e);
        } finally {
            Arrays.fill(buffer, (byte) 0);
            Arrays.fill(other, (byte) 0);
        }
    }
}
