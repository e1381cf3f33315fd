// Stands in for BouncyCastle's ASN1Object as its older structures use it: each gives its own element.
package unnamed;

public abstract class ConfigFlag {
    public abstract Primitive toASN1Primitive();

    public final byte[] getEncoded() {
        return toASN1Primitive().toBytes();
    }
}
