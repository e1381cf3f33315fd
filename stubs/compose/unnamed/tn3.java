package unnamed;

/** Stand-in for Compose UI's FocusRequester under its obfuscated name (see FocusRequester). */
public final class tn3 {
    public boolean requested;
}
