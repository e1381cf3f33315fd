// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class yp0 {
    public final String name;

    public yp0(String name) {
        this.name = name;
    }
}
