package unnamed;

import android.content.Context;

import com.valsara.android.pro.dev.R;

/**
 * The end of an attachment copy, on the main thread: the copy state is cleared; an imported
 * container is offered for unlocking (through the view model's unlock handler while a
 * MainActivity is on top) or announced; a failure keeps the file for a retry with its message.
 */
public final class AttachmentResultTask implements Runnable {
    public final ImportResult result;
    public final ActivityState2 model;
    public final CapturePattern failure;
    public final boolean available;
    public final Context context;

    public AttachmentResultTask(ImportResult result, ActivityState2 model, CapturePattern failure, boolean available, Context context) {
        this.result = result;
        this.model = model;
        this.failure = failure;
        this.available = available;
        this.context = context;
    }

    @Override
    public final void run() {
        ActivityState2 model = this.model;
        model.copying.setValue(Boolean.FALSE);
        model.setBusy(false);
        model.setProgress(null);
        model.cancelFlag = null;
        if (this.available) {
            model.reset();
            Object handler = model.unlockHandler;
            boolean shown = handler instanceof kotlin.jvm.functions.Function1
                    && Boolean.TRUE.equals(((kotlin.jvm.functions.Function1) handler).invoke(this.result.entry));
            if (!shown) {
                Dispatcher.showMessage(this.context.getString(R.string.imported));
            }
            return;
        }
        if (model.cancelled) {
            return;
        }
        model.retryPending.setValue(Boolean.TRUE);
        Object message = this.failure.value;
        model.setError(message != null ? (String) message : this.context.getString(R.string.attachment_failed));
    }
}
