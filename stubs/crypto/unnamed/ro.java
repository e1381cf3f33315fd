// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class ro {
    public final String name;

    public ro(String name) {
        this.name = name;
    }
}
