package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: an observer registered with a vm2 (TaggedRunnable2 kinds 14, 15, 25). */
public class jj3 {
}
