package unnamed;

/** Stand-in for Compose's frame awaiter under its obfuscated name: a continuation (a) to resume with the result of b. */
public final class ds {
    public kotlin.coroutines.Continuation a;
    public e81 b;
}
