package unnamed;

import android.net.Uri;

/** A container the peer edition offers: its id and name, the URI to read it, its size, and whether it is a recovered one; as a request, the import warning for it. */
public class ImportSource implements ActivityToken {
    public final String id;
    public final String name;
    public final Uri uri;
    public final long label;
    public final boolean recoveryToken;

    public ImportSource(String id, String name, Uri uri, long size, boolean recovery) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.label = size;
        this.recoveryToken = recovery;
    }
}
