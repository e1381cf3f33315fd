// Stands in for BouncyCastle's Picnic-like private key held as shorts.
package unnamed;

public final class w62 extends ki {
    public short[] Y;
}
