// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class px2 {
    public final String name;

    public px2(String name) {
        this.name = name;
    }
}
