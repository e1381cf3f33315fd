/*
 * Builds an edited copy of a Certificate for the kind fixed at construction, or for kind 2 tests a
 * label string against a size limit. Each edit case rebuilds the entry with every field copied
 * except one. The flag constructor serves the boolean kinds and the string constructor serves the
 * text kinds.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The library's entry edits (kinds 0 token issued, 1 metadata-first flag, 9 token, 11 label, 14
 * saved password) and kind 2, whether a file system label fits (ext4: 16 bytes of UTF-8, exFAT:
 * 11 UTF-16 units).
 */
public final class EntryUpdateWithFlag implements EntryTransform {
    public final byte kind;
    public final boolean flag;
    public final String value;

    public EntryUpdateWithFlag(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.value = null;
    }

    /**
     * The flag stays false here, so a kind 2 check built with this constructor counts UTF-16
     * units.
     */
    public EntryUpdateWithFlag(String value, byte kind) {
        this.kind = kind;
        this.flag = false;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 2 receives a String rather than a Certificate, so it is handled before the cast
        // below.
        if (this.kind == 2) {
            String name = (String) obj;
            // With flag true, "café" is 5 UTF-8 bytes and fits in 16. With flag false, a
            // 12-character name fails the 11-unit limit.
            return this.flag ? name.getBytes(StandardCharsets.UTF_8).length <= 16 : name.length() <= 11;
        }
        Certificate e = (Certificate) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 stores the negation of flag, so flag false yields tokenIssued true.
                return new Certificate(e.id, e.label, e.fileName, e.visible, e.version, !this.flag, e.lastModified, e.token, e.location, e.metadataFirst);
            case 1:
                return new Certificate(e.id, e.label, e.fileName, e.visible, e.version, e.tokenIssued, e.lastModified, e.token, e.location, this.flag);
            case 9:
                return new Certificate(e.id, e.label, e.fileName, e.visible, e.version, e.tokenIssued, e.lastModified, this.value, e.location, e.metadataFirst);
            case 11:
                return e.withLabel(this.value);
            // Every kind not listed above, 14 included, lands here and replaces location with
            // value.
            default:
                return new Certificate(e.id, e.label, e.fileName, e.visible, e.version, e.tokenIssued, e.lastModified, e.token, this.value, e.metadataFirst);
        }
    }
}
