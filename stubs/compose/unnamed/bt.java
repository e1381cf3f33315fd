package unnamed;

/** Stand-in for a Compose UI packed-value source under its obfuscated name: d() gives two floats packed in a long. */
public interface bt {
    long d();
}
