// Stands in for BouncyCastle's Digest (obfuscated name): e() resets it, a() names its algorithm; hands on to java.security.
package unnamed;

public final class tp0 {
    public final java.security.MessageDigest digest;

    public tp0(String algorithm) throws java.security.NoSuchAlgorithmException {
        this.digest = java.security.MessageDigest.getInstance(algorithm);
    }

    public final void e() {
        digest.reset();
    }

    public final String a() {
        return digest.getAlgorithm();
    }
}
