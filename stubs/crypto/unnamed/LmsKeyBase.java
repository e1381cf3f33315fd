// Stands in for BouncyCastle's LMSKeyParameters: an LMS key with its encoding, and the encoder's
// big-endian writers.
package unnamed;

import java.io.ByteArrayOutputStream;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class LmsKeyBase extends AsymmetricKeyParameter {
    public LmsKeyBase(boolean isPrivate) {
        super(isPrivate);
    }

    public abstract byte[] getEncoded();

    public static void writeInt(int i, ByteArrayOutputStream out) {
        out.write(i >>> 24);
        out.write(i >>> 16);
        out.write(i >>> 8);
        out.write(i);
    }

    public static void writeBytes(byte[] bytes, ByteArrayOutputStream out) {
        out.write(bytes, 0, bytes.length);
    }
}
