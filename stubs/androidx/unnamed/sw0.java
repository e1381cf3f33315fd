package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a wrapper whose Y is an in2 (TaggedRunnable2 kind 15). */
public final class sw0 {
    public Object Y;
}
