package unnamed;

/** Stand-in for Compose UI's Density as a dp-to-pixel converter. */
public final class LayoutConverter {
    public final float density;

    public LayoutConverter(float density) {
        this.density = density;
    }

    public final float toPixels(DpValue dp) {
        return dp.value * density;
    }
}
