package unnamed;

import java.util.concurrent.ThreadFactory;

/** Stands in for androidx.core's font request thread factory: one background thread named for fonts. */
public final class FontThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "fonts-androidx");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
