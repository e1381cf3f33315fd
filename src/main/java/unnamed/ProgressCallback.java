package unnamed;

import kotlin.jvm.internal.Ref;
import android.content.Context;

/**
 * Reports of background work to MainActivity's view model, on the main thread. The unlock form
 * (context, model, entry id) takes the outcome of a background open: null, or the failure text.
 * Tag 2 (latch, context, model) takes copy Progress values. Tag 0 (handle, part path, pending
 * flag) is given the volume's worker after a failed copy and removes the part file.
 */
public final class ProgressCallback implements EntryTransform {
    public final byte tag;
    public final Object latch;
    public final Context context;
    public final ActivityState2 model;
    public final String entryId;

    public ProgressCallback(Context context, ActivityState2 model, String entryId) {
        this.tag = 3;
        this.latch = null;
        this.context = context;
        this.model = model;
        this.entryId = entryId;
    }

    public ProgressCallback(Object latch, Context context, ActivityState2 model, byte tag) {
        this.tag = tag;
        this.latch = latch;
        this.context = context;
        this.model = model;
        this.entryId = null;
    }

    public ProgressCallback(CapturePattern handle, String partPath, Ref.BooleanRef pending, byte tag) {
        this.tag = tag;
        this.latch = new Object[]{handle, partPath, pending};
        this.context = null;
        this.model = null;
        this.entryId = null;
    }

    /** Tag 14 (still wanted, resolver, request): a read-back's progress marks the request alive, or stops it once unwanted. */
    public ProgressCallback(Object stillWanted, android.content.ContentResolver resolver, RequestState request, byte tag) {
        this.tag = tag;
        this.latch = new Object[]{stillWanted, request};
        this.context = null;
        this.model = null;
        this.entryId = null;
    }

    public final void report(Progress progress) {
        invoke(progress);
    }

    @Override
    public final Object invoke(Object value) {
        ActivityState2 model = this.model;
        if (this.tag == 14) {
            Object[] a = (Object[]) this.latch;
            ((RequestState) a[1]).touch();
            if (Boolean.FALSE.equals(((Task) a[0]).invoke())) {
                throw RequestState.sneakyThrow(new CancelledException());
            }
            return kotlin.Unit.INSTANCE;
        }
        if (this.tag == 0) {
            Object[] args = (Object[]) this.latch;
            FileImporter.removeIfPresent((CapturePattern) args[0], (String) args[1], (Ref.BooleanRef) args[2], (RootWorker) value);
        } else if (this.tag == 3) {
            Dispatcher.onMain(() -> {
                if (entryId.equals(model.unlockingEntry.getValue())) {
                    model.unlockingEntry.setValue(null);
                    model.unlockError.setValue(value);
                }
            });
        } else if (!model.cancelled) {
            Dispatcher.onMain(() -> model.setProgress((Progress) value));
        }
        return kotlin.Unit.INSTANCE;
    }
}
