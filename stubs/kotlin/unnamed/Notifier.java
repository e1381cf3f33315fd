package unnamed;

/** Stand-in for a change notifier under an invented name: notifyChanged runs its listeners once while dirty (TaggedRunnable tag 18). */
public class Notifier {
    public boolean dirty;
    public final java.util.List listeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void notifyChanged() {
        if (dirty) {
            dirty = false;
            for (Object listener : listeners) {
                ((Runnable) listener).run();
            }
        }
    }
}
