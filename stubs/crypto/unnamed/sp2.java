// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class sp2 {
    public final String name;

    public sp2(String name) {
        this.name = name;
    }
}
