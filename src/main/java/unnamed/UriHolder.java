package unnamed;

/** The document picked for an import (BackgroundJob 5: the VeraCrypt file). */
public final class UriHolder {
    public android.net.Uri uri;

    public UriHolder(android.net.Uri uri) {
        this.uri = uri;
    }
}
