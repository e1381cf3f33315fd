package unnamed;

import android.content.Context;

import com.valsara.android.MainActivity;

/**
 * Opens a library entry the way the sheet's choice says (MainActionTask 17), through the
 * activity's openEntryNow: choice 0 with the saved password if any, else with the password dialog.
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
        Dispatcher.onMain(() -> ((MainActivity) context).openEntryNow(new OpenRequest(entry, false, null, false, 0), choice != 0));
    }
}
