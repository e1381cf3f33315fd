package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: wraps a dj3 (TaggedRunnable2 kind 22). */
public final class cl {
    public final dj3 fragment;

    public cl(dj3 fragment) {
        this.fragment = fragment;
    }
}
