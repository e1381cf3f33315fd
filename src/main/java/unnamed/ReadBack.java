/*
 * Compares an exported document with its source file one 1 MiB chunk at a time. Each open and read
 * of the document runs as a RequestState step, so cancellation and stalls are caught between
 * chunks. It answers Verified, Unverified or Cancelled, and reports the running byte count after
 * each matching chunk.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reads an exported document back and compares it with the library file it was copied from,
 * chunk by chunk as steps of the request (a stalled provider ends it, a cancelled request gives
 * Cancelled). progress gets the bytes compared so far after each chunk.
 */
public final class ReadBack {
    private ReadBack() {
    }

    public static VerifyResult verify(ContentResolver resolver, File file, RequestState request, Function0 target, Object unused, Function1 progress) {
        byte[] mine = new byte[1048576];
        byte[] theirs = new byte[1048576];
        try (InputStream local = new FileInputStream(file);
             InputStream written = (InputStream) request.execute(() -> openOrFail(resolver, (Uri) target.invoke()))) {
            long compared = 0L;
            while (true) {
                int n = local.readNBytes(mine, 0, mine.length);
                // Once the local file is exhausted (n is 0) it still asks the document for one
                // byte; readFully answers -1 at its end, so trailing extra data shows up as m > 0.
                int m = ((Number) request.execute(() -> readFully(written, theirs, n == 0 ? 1 : n))).intValue();
                if (n == 0) {
                    // Example: both sides ended gives m = -1 and Verified; a document with extra
                    // bytes gives m = 1 and Unverified.
                    return m <= 0 ? VerifyResult.Verified : VerifyResult.Unverified;
                }
                // A short read or any differing byte in the chunk ends the check at once.
                if (m != n || !Arrays.equals(mine, 0, n, theirs, 0, n)) {
                    return VerifyResult.Unverified;
                }
                compared += n;
                if (progress != null) {
                    progress.invoke(Long.valueOf(compared));
                }
            }
        } catch (CancelledException cancelled) {
            return VerifyResult.Cancelled;
        } catch (Exception e) {
            // Other failures, including those a step throws, leave unchecked via sneakyThrow.
            throw RequestState.sneakyThrow(e);
        } finally {
            // Both buffers are wiped whether the check succeeds, fails or throws.
            Arrays.fill(mine, (byte) 0);
            Arrays.fill(theirs, (byte) 0);
        }
    }

    private static InputStream openOrFail(ContentResolver resolver, Uri uri) {
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                throw new java.io.FileNotFoundException("exported document unavailable");
            }
            return in;
        } catch (java.io.IOException e) {
            throw RequestState.sneakyThrow(e);
        }
    }

    private static Integer readFully(InputStream in, byte[] buffer, int length) {
        try {
            int total = in.readNBytes(buffer, 0, length);
            return total == 0 && length > 0 ? Integer.valueOf(-1) : Integer.valueOf(total);
        } catch (java.io.IOException e) {
            throw RequestState.sneakyThrow(e);
        }
    }
}
