// Stands in for an R8-merged entry of BouncyCastle's digest-name tables; the tag names the entry.
package unnamed;

public final class DigestEntry {
    public final byte tag;

    public DigestEntry(byte tag) {
        this.tag = tag;
    }
}
