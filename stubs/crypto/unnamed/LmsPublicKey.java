// Stands in for BouncyCastle's LMSPublicKeyParameters: u32str(type) || u32str(otstype) || I || T[1]
// (RFC 8554, section 5.3).
package unnamed;

import java.io.ByteArrayOutputStream;

public final class LmsPublicKey extends LmsKeyBase {
    public final LmsParams params;
    public final byte[] root;
    public final byte[] identifier;

    public LmsPublicKey(LmsParams params, byte[] root, byte[] identifier) {
        super(false);
        this.params = params;
        this.root = root;
        this.identifier = identifier;
    }

    @Override
    public byte[] getEncoded() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(params.lmsType.typeCode, out);
        writeInt(params.otsType.typeCode, out);
        writeBytes(identifier, out);
        writeBytes(root, out);
        return out.toByteArray();
    }
}
