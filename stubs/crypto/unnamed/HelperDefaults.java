// Stands in for BouncyCastle's EnvelopedDataHelper name tables: algorithm id to JCA name.
package unnamed;

import java.util.HashMap;

public final class HelperDefaults {
    public static final HashMap ALGORITHMS = new HashMap();

    static {
        ALGORITHMS.put(AlgorithmOids.CONTENT_CIPHER, "AES");
        ALGORITHMS.put(AlgorithmOids.WRAP, "AESWrap");
        ALGORITHMS.put(AlgorithmOids.KEM, "ML-KEM-768");
    }
}
