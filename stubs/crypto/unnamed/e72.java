// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class e72 {
    public final String name;

    public e72(String name) {
        this.name = name;
    }
}
