package unnamed;

/** Stand-in for a Compose UI value holder under its obfuscated name: b() gives its size. */
public interface d70 {
    go0 b();
}
