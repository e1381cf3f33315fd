/*
 * Immutable record of one library container with value equality over all ten fields. The static
 * copy rebuilds an entry with chosen fields replaced, and withLabel swaps only the label. toString
 * prints only id, label and fileName, so it leaves token and location out.
 */
package unnamed;

import java.util.Objects;

/**
 * One container of the library (library.json): its id, label, file name under containers/, the
 * token handed to shortcuts and the peer edition, and the saved-password blob (location).
 */
public final class Certificate {
    public final String id;
    public final String label;
    public final String fileName;
    public final boolean visible;
    public final int version;
    public final boolean tokenIssued;
    public final long lastModified;
    public final String token;
    public final String location;
    public final boolean metadataFirst;

    public Certificate(String id, String label, String fileName, boolean visible, int version, boolean tokenIssued, long lastModified, String token, String location, boolean metadataFirst) {
        // getClass serves as a null check: a null id, label or fileName throws
        // NullPointerException here, while token and location may be null.
        id.getClass();
        label.getClass();
        fileName.getClass();
        this.id = id;
        this.label = label;
        this.fileName = fileName;
        this.visible = visible;
        this.version = version;
        this.tokenIssued = tokenIssued;
        this.lastModified = lastModified;
        this.token = token;
        this.location = location;
        this.metadataFirst = metadataFirst;
    }

    /**
     * Data-class copy in the compiler's form with defaults: mask bit n set keeps field n of
     * entry (0 id, 1 label, 2 fileName ... 9 metadataFirst). The label is always kept; a clear bit
     * 9 gives false.
     */
    public static Certificate copy(Certificate entry, String id, String fileName, boolean visible, int version, boolean tokenIssued, long lastModified, String token, String location, int mask) {
        // For example, mask 260 (4 + 256) keeps fileName and location from entry and takes id,
        // visible, version, tokenIssued, lastModified and token from the arguments. Bit value 2 is
        // never tested, and metadataFirst is true only when bit 512 is set and entry's flag is
        // true.
        return new Certificate((mask & 1) != 0 ? entry.id : id, entry.label, (mask & 4) != 0 ? entry.fileName : fileName,
                (mask & 8) != 0 ? entry.visible : visible, (mask & 16) != 0 ? entry.version : version,
                (mask & 32) != 0 ? entry.tokenIssued : tokenIssued, (mask & 64) != 0 ? entry.lastModified : lastModified,
                (mask & 128) != 0 ? entry.token : token, (mask & 256) != 0 ? entry.location : location,
                (mask & 512) != 0 && entry.metadataFirst);
    }

    public final Certificate withLabel(String label) {
        // Keeps every other field, metadataFirst included, so unlike copy it never drops that
        // flag.
        return new Certificate(this.id, label, this.fileName, this.visible, this.version, this.tokenIssued, this.lastModified, this.token, this.location, this.metadataFirst);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Certificate)) {
            return false;
        }
        Certificate e = (Certificate) other;
        // token and location go through Objects.equals because they may be null; the other fields
        // are non-null or primitive.
        return this.id.equals(e.id) && this.label.equals(e.label) && this.fileName.equals(e.fileName) && this.visible == e.visible
                && this.version == e.version && this.tokenIssued == e.tokenIssued && this.lastModified == e.lastModified
                && Objects.equals(this.token, e.token) && Objects.equals(this.location, e.location) && this.metadataFirst == e.metadataFirst;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the ten fields equals compares, so equal entries hash alike; the
        // primitives are boxed on each call.
        return Objects.hash(this.id, this.label, this.fileName, this.visible, this.version, this.tokenIssued, this.lastModified, this.token, this.location, this.metadataFirst);
    }

    @Override
    public final String toString() {
        // Shows three fields only, so two entries printing the same text may still be unequal.
        return "Entry(id=" + this.id + ", label=" + this.label + ", fileName=" + this.fileName + ")";
    }
}
