package unnamed;

import android.os.Handler;

/** Stands in for the owner of the handler a TimeoutWatchdog is posted to. */
public final class WatchdogHost {
    public final Handler handler;

    public WatchdogHost(Handler handler) {
        this.handler = handler;
    }
}
