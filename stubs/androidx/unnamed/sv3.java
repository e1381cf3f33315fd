package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: an executor whose thread-local c marks its own threads (TaggedRunnable2 kind 28). */
public class sv3 {
    public final ThreadLocal c = new ThreadLocal();
}
