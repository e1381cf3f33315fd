/*
 * The static initializer sets MARKER to 0, reads AlgorithmIds.primary and fills a local HashMap
 * from seven digest names to DigestEntry objects, each created with byte 3.
 */
package unnamed;

import java.util.HashMap;

public abstract class DigestParameters {
    public static final int MARKER;

    static {
        MARKER = 0;
        HashMap map = new HashMap<>();
        AlgorithmId algorithm = AlgorithmIds.primary;
        map.put("SHA256", new DigestEntry((byte) 3));
        map.put("SHA512", new DigestEntry((byte) 3));
        map.put("SHAKE128", new DigestEntry((byte) 3));
        map.put("SHAKE256", new DigestEntry((byte) 3));
        map.put("SHA256/192", new DigestEntry((byte) 3));
        map.put("SHAKE256/256", new DigestEntry((byte) 3));
        map.put("SHAKE256/192", new DigestEntry((byte) 3));
    }
}
