// Stands in for camera-pipe's prioritized thread factory: threads named after he with a priority
// offset (Process.setThreadPriority style, negative is more urgent).
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ge implements ThreadFactory {
    public final int priority;
    public final he name;
    public final AtomicInteger count = new AtomicInteger();

    public ge(int priority, he name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread t = new Thread(() -> {
            android.os.Process.setThreadPriority(this.priority);
            task.run();
        }, this.name.name + "-" + this.count.incrementAndGet());
        return t;
    }
}
