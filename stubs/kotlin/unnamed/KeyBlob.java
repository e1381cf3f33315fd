// Stands in for an R8-merged two-value holder (tag 4: a saved password's key bytes and password,
// as SharingIdentityPolicy.decryptEntry returns them); it is a kotlin.Pair (ByteArrayHolder) of Y and Z.
package unnamed;

public class KeyBlob extends ByteArrayHolder {
    public final Object Y;
    public final Object Z;
    public final byte tag;

    public KeyBlob(Object Y, Object Z, byte tag) {
        super(Y, Z);
        this.Y = Y;
        this.Z = Z;
        this.tag = tag;
    }
}
