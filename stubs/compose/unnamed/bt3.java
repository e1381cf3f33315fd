package unnamed;

/** Stand-in for Compose Material's typography-token lookup under its obfuscated name. */
public final class bt3 {
    public static fp3 a(int token, ga1 composer) {
        return new fp3(token);
    }
}
