package unnamed;

import kotlin.Unit;

import android.content.Context;

/** Capture file work run on the volume's worker: tag 0 publishes a capture, tag 1 removes a pending capture's partial file. */
public final class CopyAction implements EntryTransform {
    public final Context context;
    public final Object target;
    public final byte tag;

    public CopyAction(Context context, Object target, byte tag) {
        this.context = context;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object worker) {
        if (this.tag == 0) {
            CaptureFiles.publishWith((RootWorker) worker, this.context, (CaptureCallback2) this.target);
        } else {
            CaptureFiles.discardPartialCapture((RootWorker) worker, this.context, (CaptureEntry) this.target);
        }
        return Unit.INSTANCE;
    }
}
