package unnamed;

/** What the files picked with MainActivity.pickFiles are for. */
public enum PickMode {
    Files,
    EncryptedCopy
}
