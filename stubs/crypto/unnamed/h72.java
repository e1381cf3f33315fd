// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class h72 {
    public final String name;

    public h72(String name) {
        this.name = name;
    }
}
