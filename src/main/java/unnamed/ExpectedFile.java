package unnamed;

/** One file an encrypted copy must hold: its length and SHA-256 (checked by DispatchFunction tag 12). */
public final class ExpectedFile {
    public final long size;
    public final byte[] sha256;

    public ExpectedFile(long size, byte[] sha256) {
        this.size = size;
        this.sha256 = sha256;
    }
}
