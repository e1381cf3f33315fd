// Stands in for a BouncyCastle post-quantum parameter set.
package unnamed;

public final class jw2 {
    public final String name;

    public jw2(String name) {
        this.name = name;
    }
}
