package unnamed;

/**
 * How a library container is unlocked, read from its header (KeyfileDocumentHelper): LEGACY (an
 * older header version) and PASSWORD_ONLY open with a password alone, so a saved password can
 * unlock them; RECOVERY_KEY also has a recovery key; UNREADABLE is a file that is missing or has
 * no container header.
 */
public enum ContainerMode {
    LEGACY,
    PASSWORD_ONLY,
    RECOVERY_KEY,
    UNREADABLE
}
