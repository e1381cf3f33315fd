package unnamed;

/** Stand-in for Compose UI's SemanticsConfiguration under its obfuscated name: properties (X), mergeDescendants (Z), clearing (I0); b() copies, d() merges another in. */
public final class d83 {
    public final u52 X = new u52();
    public boolean Z;
    public boolean I0;

    public final d83 b() {
        d83 copy = new d83();
        copy.Z = Z;
        copy.I0 = I0;
        copy.d(this);
        return copy;
    }

    /** Adds the other configuration's properties that this one does not hold yet. */
    public final void d(d83 other) {
        for (int i = 0; i < other.X.b.length; i++) {
            if (other.X.used(i) && !contains(other.X.b[i])) {
                X.put(other.X.b[i], other.X.c[i]);
            }
        }
    }

    private boolean contains(Object key) {
        return X.g(key) != null;
    }
}
