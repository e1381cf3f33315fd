package unnamed;

/** Stand-in for Compose UI's SemanticsActions keys under their obfuscated names. */
public final class c83 {
    public static final q83 a = new q83("GetTextLayoutResult");
    public static final q83 b = new q83("OnClick");
    public static final q83 c = new q83("OnLongClick");
    public static final q83 w = new q83("RequestFocus");
    public static final q83 k = new q83("SetText");
}
