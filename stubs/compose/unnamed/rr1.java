package unnamed;

/** Stand-in for a cancellable Compose handle under its obfuscated name. */
public interface rr1 {
    void cancel();
}
