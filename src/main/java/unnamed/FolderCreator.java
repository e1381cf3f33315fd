/*
 * Runs against a RootWorker: it checks for cancellation, picks a name for entry under parentPath
 * that the worker's stat reports as absent, sends a request for that path and returns it. When no
 * free name exists, it throws ConflictException with EEXIST.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Creates one sub-folder of a folder import under a free name in its parent; returns its path. */
public final class FolderCreator implements EntryTransform {
    public final String parentPath;
    public final FolderEntry entry;
    public final CopyOptions options;
    public final LinkedHashMap counters;
    public final AtomicBoolean cancelFlag;

    public FolderCreator(String parentPath, FolderEntry entry, CopyOptions options, LinkedHashMap counters, AtomicBoolean cancelFlag) {
        this.parentPath = parentPath;
        this.entry = entry;
        this.options = options;
        this.counters = counters;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public Object invoke(Object value) {
        RootWorker worker = (RootWorker) value;
        FileImporter.ensureNotCancelled(cancelFlag, options);
        // Candidate names are tested through worker.statPath, so existence is judged by the
        // worker's view of the file system. options and counters are passed through from the
        // caller.
        String name = FileImporter.uniqueName(parentPath, entry.name, true, options, counters, path -> worker.statPath((String) path).exists());
        // A null name means no candidate was free; this is raised as EEXIST rather than returned.
        if (name == null) {
            throw RequestState.sneakyThrow(new ConflictException(android.system.OsConstants.EEXIST));
        }
        // The path is built once and used for both the request and the return value, so the caller
        // receives exactly the folder that was requested.
        String path = Paths.join(parentPath, name);
        worker.sendNameRequest(path);
        return path;
    }
}
