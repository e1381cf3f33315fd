package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Puts a finished folder import in place: the part folder is renamed to a free name at the root
 * (the picked folder's own name, numbered when taken; none free leaves savedName null). The chosen name goes to target before the
 * rename, so a failed rename reports where the folder may have gone; savedName is set once done.
 */
public final class FolderFinisher implements EntryTransform {
    public final CapturePattern savedName;
    public final List entries;
    public final CopyOptions options;
    public final LinkedHashMap counters;
    public final CapturePattern target;
    public final FinishMode mode;
    public final String partPath;
    public final AtomicBoolean cancelFlag;

    public FolderFinisher(CapturePattern savedName, List entries, CopyOptions options, LinkedHashMap counters, CapturePattern target, FinishMode mode, String partPath, AtomicBoolean cancelFlag) {
        this.savedName = savedName;
        this.entries = entries;
        this.options = options;
        this.counters = counters;
        this.target = target;
        this.mode = mode;
        this.partPath = partPath;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public Object invoke(Object value) {
        RootWorker worker = (RootWorker) value;
        FileImporter.ensureNotCancelled(cancelFlag, options);
        String name = FileImporter.uniqueName("/", ((FolderEntry) entries.get(0)).name, true, options, counters, path -> worker.statPath((String) path).exists());
        if (name == null) {
            // no free name left: savedName stays null and the import ends as a name conflict
            return null;
        }
        String path = Paths.join("/", name);
        target.value = path;
        worker.sendPairRequest(partPath, path);
        savedName.value = path;
        return path;
    }
}
