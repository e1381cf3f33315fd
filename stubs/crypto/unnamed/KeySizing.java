// Stands in for the key sizes of a BouncyCastle post-quantum parameter set.
package unnamed;

public final class KeySizing {
    public final int privateKeyLength;

    public KeySizing(int privateKeyLength) {
        this.privateKeyLength = privateKeyLength;
    }
}
