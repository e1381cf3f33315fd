package unnamed;

/** Stand-in for a queue that is drained on its executor, under an invented name (TaggedRunnable tag 11). */
public class Flusher {
    public final java.util.concurrent.ConcurrentLinkedQueue queue = new java.util.concurrent.ConcurrentLinkedQueue();

    public static void drain(Flusher flusher) {
        for (Object task; (task = flusher.queue.poll()) != null; ) {
            ((Runnable) task).run();
        }
    }
}
