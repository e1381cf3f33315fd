package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a manager with a current observer h, its state g and a releasable l (TaggedRunnable2 kind 25). */
public class mp3 {
    public jj3 h;
    public Object g;
    public c81 l;
}
