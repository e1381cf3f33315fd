package unnamed;

/** Stand-in for Compose UI's Shape under its obfuscated name (a Switch track); kept, not drawn. */
public interface na3 {
}
