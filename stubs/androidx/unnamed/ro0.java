package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a peer sink (TaggedRunnable2 kind 5). */
public final class ro0 {
}
