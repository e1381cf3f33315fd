package unnamed;

import android.content.Context;

/**
 * Opens a library entry the way the sheet's choice says (MainActionTask 17), as
 * MainActivity.openEntryNow does without progress: choice 0 with the saved password if any, in the
 * background from the application context, else with the password dialog.
 */
public final class LaunchTask implements Runnable {
    public final Context context;
    public final Certificate entry;
    public final int choice;

    public LaunchTask(Context context, Certificate entry, int choice) {
        this.context = context;
        this.entry = entry;
        this.choice = choice;
    }

    @Override
    public void run() {
        OpenRequest request = new OpenRequest(entry, false, null, false, 0);
        if (choice == 0 && entry.location != null) {
            new TaskRunnable2(context, entry, request, entry.location, null, (byte) 6).run();
        } else {
            Dispatcher.INSTANCE.setCurrent(request);
        }
    }
}
