package unnamed;

/** Stand-in for a layout node's coordinator under an obfuscated name: e1() tells whether it is transparent (not shown). */
public final class xa2 {
    public boolean transparent;

    public final boolean e1() {
        return transparent;
    }

    /** The bounds in the root; the plain renderer measures nothing, so they are empty. */
    public final os2 s1() {
        return os2.e;
    }
}
