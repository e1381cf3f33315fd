package unnamed;

/** Stand-in for Compose UI's Measurable under its obfuscated name: e(constraints) measures it; parent data for weights. */
public interface i12 {
    jk2 e(long constraints);

    Object a();
}
