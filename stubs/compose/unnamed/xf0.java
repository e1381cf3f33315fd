package unnamed;

/** Stand-in for Compose UI's ContentType (autofill hints) under its obfuscated name; a is its companion. */
public final class xf0 {
    public static final xf0 a = new xf0(new String[0]);
    public final String[] a0;

    public xf0(String[] hints) {
        this.a0 = hints;
    }
}
