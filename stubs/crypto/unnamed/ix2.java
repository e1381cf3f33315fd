// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class ix2 {
    public final String name;

    public ix2(String name) {
        this.name = name;
    }
}
