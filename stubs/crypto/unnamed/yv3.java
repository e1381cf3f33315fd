// Stands in for an R8-merged BouncyCastle holder (obfuscated name); tag 1 pairs a digest name with a token.
package unnamed;

public final class yv3 {
    public final String name;
    public final Object value;
    public final byte tag;

    public yv3(String name, Object value, byte tag) {
        this.name = name;
        this.value = value;
        this.tag = tag;
    }
}
