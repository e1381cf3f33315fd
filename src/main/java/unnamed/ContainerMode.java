package unnamed;

/**
 * How a library container is unlocked, read from its header: LEGACY and PASSWORD_ONLY open with a
 * password alone (so a saved password can unlock them), KEYFILE also needs a keyfile, and
 * UNREADABLE is a file that is missing or has no container header.
 */
public enum ContainerMode {
    LEGACY,
    PASSWORD_ONLY,
    KEYFILE,
    UNREADABLE
}
