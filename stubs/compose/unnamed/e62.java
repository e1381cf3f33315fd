package unnamed;

/** Stand-in for the backing storage of a k52 node list (Z: its items) under an obfuscated name. */
public final class e62 {
    public final Object[] Z;

    public e62(Object[] items) {
        this.Z = items;
    }
}
