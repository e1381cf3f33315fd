// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class h72 {
    public final String name;
    public final c72 X;

    public h72(String name) {
        this(name, null);
    }

    public h72(String name, c72 X) {
        this.name = name;
        this.X = X;
    }
}
