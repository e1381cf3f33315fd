package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: an emitter that keeps its observers (TaggedRunnable2 kinds 14, 15). */
public class vm2 {
    public final java.util.List observers = new java.util.concurrent.CopyOnWriteArrayList();

    public void a(jj3 observer) {
        observers.add(observer);
    }
}
