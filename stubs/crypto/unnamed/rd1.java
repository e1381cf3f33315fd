// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class rd1 {
    public final String name;

    public rd1(String name) {
        this.name = name;
    }
}
