package unnamed;

/** The per-item key material of an encrypted copy: the source it is for and its key bytes (wiped after the copy). */
public final class KeyEntry {
    public final Object source;
    public final byte[] data;

    public KeyEntry(Object source, byte[] data) {
        this.source = source;
        this.data = data;
    }
}
