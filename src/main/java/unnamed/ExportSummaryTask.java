package unnamed;

import android.content.Context;

import com.valsara.android.pro.dev.R;

/**
 * Ends a library export on the main thread (DispatchRunnable 20): a completed export reports how
 * many containers were copied; an incomplete one reports the count reached, then the failure
 * message the job left (library_export_incomplete with its cause).
 */
public final class ExportSummaryTask implements Runnable {
    public final boolean completed;
    public final Context context;
    public final IntCounter exported;
    public final CapturePattern failure;

    public ExportSummaryTask(boolean completed, Context context, IntCounter exported, CapturePattern failure) {
        this.completed = completed;
        this.context = context;
        this.exported = exported;
        this.failure = failure;
    }

    @Override
    public void run() {
        String count = context.getString(R.string.library_export_count, exported.value);
        if (completed) {
            Dispatcher.showMessage(count);
        } else if (failure.value != null) {
            Dispatcher.showMessage(count + ": " + failure.value);
        }
    }
}
