// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class pz1 {
    public final String name;

    public pz1(String name) {
        this.name = name;
    }
}
