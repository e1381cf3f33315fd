package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: an observer that is given its emitter (TaggedRunnable2 kind 12). */
public class cg1 {
    public l22 emitter;

    public void d(l22 emitter) {
        this.emitter = emitter;
    }
}
