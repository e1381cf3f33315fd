/*
 * Value type naming one partial capture file by library entry id, volume id and path; equality and
 * hashing cover all three strings, so equal triples can key the same map or set slot.
 */
package unnamed;

/** A partial capture file: the library entry and volume it lives in, and its path there. */
public final class CaptureEntry {
    public final String entryId;
    public final String volumeId;
    public final String partial;

    public CaptureEntry(String entryId, String volumeId, String partial) {
        this.entryId = entryId;
        this.volumeId = volumeId;
        this.partial = partial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptureEntry)) {
            return false;
        }
        CaptureEntry other = (CaptureEntry) obj;
        // Each field is dereferenced here and in hashCode, so none may be null; the constructor
        // does not check.
        return entryId.equals(other.entryId) && volumeId.equals(other.volumeId) && partial.equals(other.partial);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31 in field order, matching the fields equals
        // compares.
        return (entryId.hashCode() * 31 + volumeId.hashCode()) * 31 + partial.hashCode();
    }

    @Override
    public final String toString() {
        return "CaptureEntry(entryId=" + entryId + ", volumeId=" + volumeId + ", partial=" + partial + ")";
    }
}
