package unnamed;

import android.content.Context;

import java.io.File;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * First pass of building an encrypted copy (BackgroundJob 1): gives each item to copy its own
 * random 32-byte key, checking the job is still wanted and reporting the item count as progress.
 * The result maps each item to its KeyEntry; the second pass copies with those keys.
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
    public Object invoke(Object worker) {
        SecureRandom random = new SecureRandom();
        LinkedHashMap keys = new LinkedHashMap();
        int index = 0;
        for (Object item : items) {
            CopyHelper.checkCancelled();
            byte[] key = new byte[32];
            random.nextBytes(key);
            keys.put(item, new KeyEntry(item, key));
            progress.report(new Progress(++index, 0L, 0L, items.size(), 6));
        }
        return keys;
    }
}
