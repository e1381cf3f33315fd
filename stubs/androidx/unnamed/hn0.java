package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: one edition of a px3's state (TaggedRunnable2 default kind). */
public final class hn0 {
}
