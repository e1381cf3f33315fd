package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a fragment handed on wrapped in a cl (TaggedRunnable2 kind 22). */
public class dj3 {
}
