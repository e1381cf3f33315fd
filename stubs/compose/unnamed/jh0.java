package unnamed;

/** Stand-in for a Compose UI callback under its obfuscated name: c() is its one action. */
public interface jh0 {
    void c();
}
