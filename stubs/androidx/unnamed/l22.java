package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: an emitter handed to a cg1 observer (TaggedRunnable2 kind 12). */
public final class l22 {
}
