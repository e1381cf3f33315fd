// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class e12 {
    public final String name;

    public e12(String name) {
        this.name = name;
    }
}
