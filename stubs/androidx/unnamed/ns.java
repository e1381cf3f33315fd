package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: the value a Collector takes (TaggedRunnable2 kind 0). */
public final class ns {
}
