package unnamed;

/** Stand-in for Compose UI's Alignment constants under their obfuscated names. */
public final class m7 {
    public static final lq J0 = new lq(-1.0F, 0.0F);
    public static final lq K0 = new lq(-1.0F, -1.0F);
    public static final lq L0 = new lq(1.0F, 0.0F);
    public static final jq Q0 = new jq(0.0F);
    public static final jq S0 = new jq(-1.0F);
    public static final jq U0 = new jq(1.0F);
}
