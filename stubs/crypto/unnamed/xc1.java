// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class xc1 {
    public final String name;

    public xc1(String name) {
        this.name = name;
    }
}
