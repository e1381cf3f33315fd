package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: holds the emitter T0 (TaggedRunnable2 kind 15). */
public class in2 {
    public final vm2 T0 = new vm2();
}
