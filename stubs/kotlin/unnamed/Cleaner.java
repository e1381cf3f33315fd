package unnamed;

/** Stand-in for a reference-queue cleaner under an invented name: runs the clean-up of collected references (TaggedRunnable tag 13). */
public class Cleaner {
    public final java.lang.ref.ReferenceQueue queue = new java.lang.ref.ReferenceQueue();
    public final java.util.Map actions = new java.util.concurrent.ConcurrentHashMap();

    public static void pollAndClean(Cleaner cleaner) {
        for (Object ref; (ref = cleaner.queue.poll()) != null; ) {
            Object action = cleaner.actions.remove(ref);
            if (action instanceof Runnable) {
                ((Runnable) action).run();
            }
        }
    }
}
