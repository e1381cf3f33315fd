package unnamed;

/**
 * The VeraCrypt import dialog for a picked volume (BackgroundJob 5): the SHA-256 the file must
 * have (64 hex digits), the password (the screen's password field) and the keyfile text.
 */
public final class VeraCryptRequest implements ActivityToken {
    public final UriHolder source;
    public final LiveValue digest = LiveValueFactory.create("");
    public final LiveValue keyfile = LiveValueFactory.create("");

    public VeraCryptRequest(UriHolder source) {
        this.source = source;
    }
}
