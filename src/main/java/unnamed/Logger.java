package unnamed;

import android.util.Log;

/** Warnings of the worker client. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("ValsaRa", message);
    }
}
