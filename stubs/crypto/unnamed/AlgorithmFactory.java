// Stands in for BouncyCastle's per-algorithm key factories (R8-merged; tag 16 is the only one used).
package unnamed;

public final class AlgorithmFactory {
    public final byte tag;

    public AlgorithmFactory(byte tag) {
        this.tag = tag;
    }
}
