package unnamed;

/** Stand-in for Compose Material's icon size token (24 x 24 dp). */
public final class SizeTokens {
    public static final ho0 DEFAULT = new ho0(24.0F, 24.0F);
}
