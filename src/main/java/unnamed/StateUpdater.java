package unnamed;

import java.util.ArrayList;

/** Stops what a lifetime holds (its hooks run now) when the check finds it under way. */
public final class StateUpdater {
    private StateUpdater() {
    }

    /** True when it was under way and has been stopped. reason is unused (the mask's bit 1 says so). */
    public static boolean update(Object lifetime, String reason, UnlockCallback check, int mask) {
        if (!Boolean.TRUE.equals(check.run())) {
            return false;
        }
        ArrayList hooks;
        synchronized (AppHolder.INSTANCE) {
            hooks = (ArrayList) AppHolder.INSTANCE.lifetimes.remove(lifetime);
        }
        if (hooks != null) {
            AppHolder.runHooks(hooks);
        }
        return true;
    }
}
