// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class j72 {
    public final String name;

    public j72(String name) {
        this.name = name;
    }
}
