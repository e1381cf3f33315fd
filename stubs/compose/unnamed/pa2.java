package unnamed;

/** Stand-in for Compose UI's PointerIcon defaults (obfuscated name): d1 is the default icon. */
public final class pa2 implements s63 {
    public static final pa2 d1 = new pa2();
}
