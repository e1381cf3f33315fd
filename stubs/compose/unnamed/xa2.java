package unnamed;

/** Stand-in for a layout node's coordinator under an obfuscated name: e1() tells whether it is transparent (not shown). */
public final class xa2 {
    public boolean transparent;

    public final boolean e1() {
        return transparent;
    }
}
