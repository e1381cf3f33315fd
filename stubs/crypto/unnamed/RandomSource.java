// Stands in for BouncyCastle's BlockCipherPadding: init (seed), addPadding (padBytes), padCount (getPadLength).
package unnamed;

import java.security.SecureRandom;

public interface RandomSource {
    void seed(SecureRandom random);

    int padBytes(int offset, byte[] block);

    int getPadLength(byte[] block);
}
