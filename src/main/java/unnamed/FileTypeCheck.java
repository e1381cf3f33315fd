package unnamed;

import kotlin.Unit;

/** After a video passed its checks: flushes (op 11) and closes (op 6) its handle, which the file then drops. */
public final class FileTypeCheck implements EntryTransform {
    public final Integer handle;
    public final ProtectedFileHandle file;

    public FileTypeCheck(Integer handle, ProtectedFileHandle file, byte tag) {
        this.handle = handle;
        this.file = file;
    }

    @Override
    public final Object invoke(Object worker) {
        RootWorker rootWorker = (RootWorker) worker;
        rootWorker.sendModeRequest(this.handle);
        // Dropped on this (the processing) thread, which also runs the capture's later cleanup.
        this.file.descriptor = null;
        rootWorker.sendIntRequest(this.handle);
        return Unit.INSTANCE;
    }
}
