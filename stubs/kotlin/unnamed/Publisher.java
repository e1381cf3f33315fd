package unnamed;

/** Stand-in for a value publisher under an invented name: publish hands its listeners the closed state (TaggedRunnable tag 16). */
public class Publisher {
    public boolean closed;
    public final java.util.List listeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void publish() {
        for (Object listener : listeners) {
            ((EntryTransform) listener).invoke(closed);
        }
    }
}
