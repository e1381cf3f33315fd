package unnamed;

/** Stand-in for Compose UI's ColorSpace: only sRGB is used here. */
public final class ColorSpaceRef {
    public static final ColorSpaceRef SRGB = new ColorSpaceRef("sRGB");
    public final String name;

    public ColorSpaceRef(String name) {
        this.name = name;
    }
}
