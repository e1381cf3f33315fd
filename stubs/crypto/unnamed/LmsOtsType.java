// Stands in for BouncyCastle's LMOtsParameters: the LM-OTS types of RFC 8554 (SHA-256, n = 32,
// Winternitz w = 1, 2, 4, 8 bits with p = 265, 133, 67, 34 chains).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LmsOtsType {
    public static final Map<Integer, LmsOtsType> byCode = new HashMap<>();

    static {
        int[] chains = {265, 133, 67, 34};
        // Codes 1-4 only; BouncyCastle also defines the 24-byte and SHAKE one-time signature
        // types.
        for (int code = 1; code <= 4; code++) {
            byCode.put(code, new LmsOtsType(code, (byte) 32, 1 << (code - 1), chains[code - 1], AlgorithmIds.primary));
        }
    }

    public final int typeCode;
    public final byte hashLength;
    public final int winternitzBits;
    public final int chainCount;
    public final AlgorithmId digestId;

    public LmsOtsType(int typeCode, byte hashLength, int winternitzBits, int chainCount, AlgorithmId digestId) {
        this.typeCode = typeCode;
        this.hashLength = hashLength;
        this.winternitzBits = winternitzBits;
        this.chainCount = chainCount;
        this.digestId = digestId;
    }
}
