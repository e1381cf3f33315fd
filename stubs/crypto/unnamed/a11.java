// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class a11 {
    public final String name;

    public a11(String name) {
        this.name = name;
    }
}
