package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

/** Stand-in under an invented name for the library's directory sync: flushes a directory's entries to disk. */
public final class DiskSync {
    private DiskSync() {
    }

    public static void syncDirectory(File directory) {
        try (FileChannel channel = FileChannel.open(directory.toPath(), StandardOpenOption.READ)) {
            channel.force(true);
        } catch (IOException ignored) {
            // A directory that cannot be opened or synced is left as it is.
        }
    }
}
