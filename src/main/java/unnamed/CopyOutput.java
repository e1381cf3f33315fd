package unnamed;

import kotlin.jvm.internal.Ref;
import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * Last volume step of FileImporter.importFile: closes the part file and renames it to a free
 * name in targetDir (NameConflict when none is left). uncertainName holds the name while the
 * rename is under way, savedName once it is done.
 */
public final class CopyOutput implements EntryTransform {
    public final Document document;
    public final CapturePattern handleRef;
    public final String targetDir;
    public final CapturePattern destinationName;
    public final CopyOptions options;
    public final LinkedHashMap nameCounters;
    public final CapturePattern statusRef;
    public final CapturePattern savedName;
    public final Ref.BooleanRef pending;
    public final CapturePattern uncertainName;
    public final String partPath;

    public CopyOutput(Document document, CapturePattern handleRef, String targetDir, CapturePattern destinationName, CopyOptions options, LinkedHashMap nameCounters, CapturePattern statusRef, CapturePattern savedName, Ref.BooleanRef pending, CapturePattern uncertainName, String partPath) {
        this.document = document;
        this.handleRef = handleRef;
        this.targetDir = targetDir;
        this.destinationName = destinationName;
        this.options = options;
        this.nameCounters = nameCounters;
        this.statusRef = statusRef;
        this.savedName = savedName;
        this.pending = pending;
        this.uncertainName = uncertainName;
        this.partPath = partPath;
    }

    @Override
    public Object invoke(Object value) {
        RootWorker worker = (RootWorker) value;
        document.checkOpen();
        Integer handle = (Integer) handleRef.value;
        if (handle != null) {
            handleRef.value = null;
            worker.sendIntRequest(handle.intValue());
        }
        String name = FileImporter.uniqueName(targetDir, (String) destinationName.value, false, options, nameCounters, path -> worker.statPath((String) path).exists());
        if (name == null) {
            statusRef.value = CopyStatus.NameConflict;
            return Unit.INSTANCE;
        }
        document.checkOpen();
        uncertainName.value = name;
        try {
            // lets the catch below accept the undeclared ConflictException
            if (false) {
                throw (ConflictException) null;
            }
            worker.sendPairRequest(partPath, Paths.join(targetDir, name));
        } catch (ConflictException refused) {
            // the worker answered: the rename did not happen
            uncertainName.value = null;
            throw RequestState.sneakyThrow(refused);
        }
        pending.element = false;
        savedName.value = name;
        return Unit.INSTANCE;
    }
}
