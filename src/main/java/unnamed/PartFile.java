package unnamed;

import java.util.Locale;

/**
 * A file or folder being written into the volume under a temporary path: the documents provider
 * neither opens, renames onto nor lists it while it is pending.
 */
public final class PartFile {
    public final String path;
    public final boolean caseInsensitive;
    public final boolean directory;

    public PartFile(String path, boolean caseInsensitive, boolean directory) {
        this.path = path;
        this.caseInsensitive = caseInsensitive;
        this.directory = directory;
    }

    private String fold(String text) {
        return this.caseInsensitive ? text.toLowerCase(Locale.ROOT) : text;
    }

    public final boolean matches(String other) {
        return other != null && fold(other).equals(fold(this.path));
    }

    /** The path itself, or (for a folder) anything inside it. */
    public final boolean overlaps(String other) {
        return matches(other) || (other != null && this.directory && fold(other).startsWith(fold(this.path) + "/"));
    }
}
