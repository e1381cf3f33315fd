// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class he3 {
    public final String name;

    public he3(String name) {
        this.name = name;
    }
}
