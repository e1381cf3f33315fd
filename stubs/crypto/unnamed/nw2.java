// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class nw2 {
    public final String name;

    public nw2(String name) {
        this.name = name;
    }
}
