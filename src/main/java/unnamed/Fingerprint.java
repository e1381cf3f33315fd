package unnamed;

/** A seed and the hex fingerprint derived from it. */
public final class Fingerprint {
    public final byte[] seed;
    public final String hex;

    public Fingerprint(byte[] seed, String hex) {
        this.seed = seed;
        this.hex = hex;
    }
}
