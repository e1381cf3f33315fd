// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class ht3 {
    public final String name;

    public ht3(String name) {
        this.name = name;
    }
}
