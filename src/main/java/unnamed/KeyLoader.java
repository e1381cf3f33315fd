/*
 * Handles the picked documents one at a time, in list order. For each, it checks for cancellation,
 * opens a Document, takes a name free both in the worker's root and among names copied so far in
 * this pass, then streams the content into a new worker file while the same bytes feed a SHA-256
 * digest. Any failure is rethrown unchecked and ends the whole pass, so the map comes back only
 * when every item was copied.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

/**
 * First pass of building an encrypted copy (BackgroundJob 1), run with the new container's
 * writable worker: copies each picked document (items, Uris) into the container's root under a
 * free name, at most capacity bytes in all, and answers name -> ExpectedFile (length, SHA-256),
 * which the read-only second pass (DispatchFunction 12) checks. progress gets the item number,
 * its bytes and the item count.
 */
public final class KeyLoader implements EntryTransform {
    public final Context context;
    public final List items;
    public final File container;
    public final long capacity;
    public final ProgressCallback progress;

    public KeyLoader(Context context, List items, File container, long capacity, ProgressCallback progress) {
        this.context = context;
        this.items = items;
        this.container = container;
        this.capacity = capacity;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object value) {
        RootWorker worker = (RootWorker) value;
        LinkedHashMap expected = new LinkedHashMap();
        byte[] buffer = new byte[1048576];
        long used = 0L;
        int index = 0;
        try {
            for (Object item : items) {
                CopyHelper.checkCancelled();
                // The 1-based item number is captured by the progress lambda, so it has to be a
                // fresh effectively-final local for each item.
                int number = ++index;
                Document document = new Document(context, (Uri) item, null);
                try {
                    String name = (String) document.reader.execute(new ModeCallable(document, false, (byte) 3));
                    if (name == null) {
                        name = context.getString(R.string.add_files_unnamed);
                    }
                    // A candidate counts as taken if it exists in the worker or is a key of
                    // expected; keys lack the leading slash, hence substring(1) on the candidate
                    // path.
                    String free = Paths.resolve("/", name, false, true, 999, 0,
                            (BinaryFunction) (path, n) -> !expected.containsKey(((String) path).substring(1)) && !worker.statPath((String) path).exists(), 1000);
                    // A null from resolve means no candidate name was free.
                    if (free == null) {
                        throw new IOException("no free name for " + name);
                    }
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    // The handle goes back to the worker through sendIntRequest in the finally
                    // below, even when the copy throws.
                    int handle = worker.sendFlagRequest("/".concat(free), true);
                    // A one-element array lets the chunk lambda advance the write offset from call
                    // to call.
                    long[] offset = {0L};
                    long copied;
                    try {
                        // This item's allowance is the capacity left after earlier items; for
                        // example, capacity 10 MiB with 4 MiB already used leaves 6 MiB for this
                        // document.
                        copied = document.copyTo(buffer, capacity - used, R.string.encrypted_copy_too_large, Long.MAX_VALUE, (BinaryFunction) (chunk, count) -> {
                            int length = ((Number) count).intValue();
                            digest.update((byte[]) chunk, 0, length);
                            // A short write aborts the pass, since the digest already covers bytes
                            // that would not be in the file.
                            if (worker.writeBlock(offset[0], (byte[]) chunk, handle, length) != length) {
                                throw RequestState.sneakyThrow(new IOException("short write"));
                            }
                            offset[0] += length;
                            return Unit.INSTANCE;
                        }, (BinaryFunction) (done, size) -> {
                            progress.report(new Progress(number, ((Number) done).longValue(), ((Number) size).longValue(), items.size(), 0));
                            return Unit.INSTANCE;
                        });
                    } finally {
                        worker.sendIntRequest(handle);
                    }
                    used += copied;
                    // The entry is added only after the copy has finished and its handle has been
                    // passed back, so the map holds only files that were copied in full.
                    expected.put(free, new ExpectedFile(copied, digest.digest()));
                } finally {
                    document.close();
                }
            }
            // LinkedHashMap keeps the names in the items' order for the checking pass.
            return expected;
        } catch (Throwable thrown) {
            throw RequestState.sneakyThrow(thrown);
        } finally {
            // The shared 1 MiB buffer is zeroed on success and on failure.
            Arrays.fill(buffer, (byte) 0);
        }
    }
}
