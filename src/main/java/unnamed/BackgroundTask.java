/*
 * Deletes the cache's encrypted-copy folder tree when an application context is held; run does the
 * same whatever the tag.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** App-wide background chores; tag 3 deletes the encrypted copies left in the cache. */
public final class BackgroundTask implements Runnable {
    public final byte tag;

    public BackgroundTask(byte tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        Context context = AppHolder.INSTANCE.context;
        if (context != null) {
            deleteTree(new File(context.getCacheDir(), "encrypted-copy"));
        }
    }

    public static void deleteTree(File file) {
        // Children go first, since File.delete removes only empty directories; a symbolic link is
        // removed itself, never followed.
        File[] children = file.isDirectory() && !java.nio.file.Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
