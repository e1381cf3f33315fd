package unnamed;

/** Stand-in for Compose UI's SemanticsPropertyReceiver under its obfuscated name: a sets a semantics property. */
public interface r83 {
    void a(q83 key, Object value);
}
