package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a listener whose delegate holds a set of peers (TaggedRunnable2 kind 5). */
public final class fu2 {
    public Object delegate = new java.util.LinkedHashSet();
}
