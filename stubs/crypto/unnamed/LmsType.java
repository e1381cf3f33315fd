// Stands in for BouncyCastle's LMSigParameters: the LMS tree types of RFC 8554 (SHA-256, m = 32).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LmsType {
    public static final Map<Integer, LmsType> byCode = new HashMap<>();

    static {
        // Codes 5-9 only; BouncyCastle also defines the 24-byte and SHAKE tree types.
        for (int h = 5, code = 5; h <= 25; h += 5, code++) {
            LmsType type = new LmsType(code, (byte) 32, (byte) h, AlgorithmIds.primary);
            byCode.put(code, type);
        }
    }

    public final int typeCode;
    public final byte hashLength;
    public final byte height;
    public final AlgorithmId digestId;

    public LmsType(int typeCode, byte hashLength, byte height, AlgorithmId digestId) {
        this.typeCode = typeCode;
        this.hashLength = hashLength;
        this.height = height;
        this.digestId = digestId;
    }
}
