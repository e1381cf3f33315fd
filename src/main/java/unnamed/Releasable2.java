package unnamed;

import kotlin.Unit;

/**
 * Ends a capture's use of its volume on the worker: closes a video handle still open and, unless
 * the capture was published, removes the partial file the journal names for it.
 */
public final class Releasable2 implements EntryTransform {
    public final CaptureCallback2 capture;

    public Releasable2(CaptureCallback2 capture, byte tag) {
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object worker) {
        RootWorker rootWorker = (RootWorker) worker;
        CaptureCallback2 capture = this.capture;
        if (capture.sink instanceof OpenState) {
            ProtectedFileHandle handle = ((OpenState) capture.sink).handle;
            Integer descriptor;
            synchronized (handle) {
                descriptor = handle.descriptor;
                handle.descriptor = null;
            }
            if (descriptor != null) {
                rootWorker.sendIntRequest(descriptor);
            }
        }
        CaptureEntry entry = CaptureFiles.readCaptureEntry(capture.entry, capture.partialName);
        if (capture.status != CaptureStatus.Confirmed && EqualityPolicy.Policy7.getJournal(capture.context).equals(new JournalRecord(entry))) {
            CaptureFiles.discardPartialCapture(rootWorker, capture.context, entry);
        }
        return Unit.INSTANCE;
    }
}
