package unnamed;

/** Stand-in for Compose Material's ColorScheme helpers under its obfuscated name: LocalColorScheme (a) and fromToken (d). */
public final class wa0 {
    public static final LocalKey a = new LocalKey(new ua0());

    public static long d(ua0 scheme, va0 token) {
        return token.a;
    }
}
