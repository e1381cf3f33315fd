// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class wx2 {
    public final String name;

    public wx2(String name) {
        this.name = name;
    }
}
