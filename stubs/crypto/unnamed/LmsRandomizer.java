// Stands in for BouncyCastle's SeedDerive: the LM-OTS private values of RFC 8554 Appendix A,
// x_q[i] = H(I || u32str(q) || u16str(i) || u8str(0xff) || SEED).
package unnamed;

import org.bouncycastle.crypto.Digest;

public final class LmsRandomizer {
    public final byte[] identifier;
    public final byte[] seed;
    public final Digest digest;
    public int leafIndex;
    public int chainIndex;

    public LmsRandomizer(byte[] identifier, byte[] seed, Digest digest) {
        this.identifier = identifier;
        this.seed = seed;
        this.digest = digest;
    }

    /** Writes x_q[chainIndex] into target at offset; moves to the next chain when asked. */
    public void deriveSeed(int offset, boolean nextChain, byte[] target) {
        digest.update(identifier, 0, identifier.length);
        HashUtil.updateInt(leafIndex, digest);
        digest.update((byte) (chainIndex >>> 8));
        digest.update((byte) chainIndex);
        digest.update((byte) -1);
        digest.update(seed, 0, seed.length);
        digest.doFinal(target, offset);
        if (nextChain) {
            chainIndex++;
        }
    }
}
