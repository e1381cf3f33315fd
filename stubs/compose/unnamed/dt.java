package unnamed;

/** Stand-in for Compose Material's switch track size (c: width, d: height, in dp) under its obfuscated name. */
public final class dt {
    public static final float c = 52.0F;
    public static final float d = 32.0F;
}
