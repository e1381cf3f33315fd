// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class i {
    public final String name;

    public i(String name) {
        this.name = name;
    }
}
