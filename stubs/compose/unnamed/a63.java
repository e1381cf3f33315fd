package unnamed;

/** Stand-in for Compose Material's component defaults object under its obfuscated name: border width (b, dp) and content padding (d). */
public final class a63 {
    public static final a63 a = new a63();
    public static final float b = 1.0F;
    public static final zg2 d = new zg2(8.0F);
}
