package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: the owner whose h is its peer sink (TaggedRunnable2 kind 5). */
public final class zs1 {
    public Object h;
}
