package unnamed;

import android.content.Context;

/**
 * Opens a library entry the way the sheet's choice says (MainActionTask 17): choice 0 unlocks in
 * the background with the entry's saved password when it has one; otherwise the password dialog
 * is shown for the entry.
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
            Dispatcher.onMain(() -> Dispatcher.INSTANCE.setCurrent(request));
        }
    }
}
