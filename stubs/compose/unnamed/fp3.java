package unnamed;

/** Stand-in for Compose UI's TextStyle under its obfuscated name: a typography token, kept unused. */
public final class fp3 {
    public final int a;

    public fp3(int token) {
        this.a = token;
    }
}
