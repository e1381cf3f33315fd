package unnamed;

/** Stand-in for a Compose UI constant source under its obfuscated name: g() gives its int. */
public interface s22 {
    int g();
}
