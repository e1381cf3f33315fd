// Stands in for a BouncyCastle post-quantum parameter set: its name and key sizes.
package unnamed;

public final class KeyType {
    public final String name;
    public final KeySizing sizing;

    public KeyType(String name, KeySizing sizing) {
        this.name = name;
        this.sizing = sizing;
    }
}
