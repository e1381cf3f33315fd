// Stands in for BouncyCastle's Hex decoder (curve constants).
package unnamed;

import org.bouncycastle.util.encoders.Hex;

public final class HexCodec {
    public static byte[] decode(String hex) {
        return Hex.decodeStrict(hex);
    }
}
