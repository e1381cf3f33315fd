// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class qc1 {
    public final String name;

    public qc1(String name) {
        this.name = name;
    }
}
