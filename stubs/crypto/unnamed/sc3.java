// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class sc3 {
    public final String name;

    public sc3(String name) {
        this.name = name;
    }
}
