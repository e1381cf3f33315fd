// Stands in for BouncyCastle's per-algorithm key converters (R8-merged; tags 8, 19 and 22 are used).
package unnamed;

public final class AlgorithmHandler {
    public final byte tag;

    public AlgorithmHandler(byte tag) {
        this.tag = tag;
    }
}
