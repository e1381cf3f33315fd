package unnamed;

/** Stand-in for Compose Material's toggle tokens under its obfuscated name: colour roles and disabled alphas (k: the label text style token). */
public final class ml0 {
    public static final va0 n = new va0(0xFFE8DEF8L);
    public static final va0 o = new va0(0xFF4A4458L);
    public static final va0 l = new va0(0xFF79747EL);
    public static final va0 q = new va0(0xFF49454FL);
    public static final va0 h = new va0(0xFF1D1B20L);
    public static final float i = 0.38F;
    public static final float j = 0.12F;
    public static final int k = 5;

    /** A text handle's image for the given radius: a blank bitmap of twice the radius square (the plain renderer does not paint it). */
    public static nb z(nu scope, float radius) {
        int side = Math.max(1, (int) Math.ceil(radius * 2));
        return new nb(android.graphics.Bitmap.createBitmap(side, side, android.graphics.Bitmap.Config.ARGB_8888));
    }
}
