// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class w01 {
    public final String name;

    public w01(String name) {
        this.name = name;
    }
}
