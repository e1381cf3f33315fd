package unnamed;

/** Stand-in under an obfuscated name for the cached draw block of a text handle: its radius, image and tint; kept, not drawn by the plain renderer. */
public final class ja {
    public final float radius;
    public final nb image;
    public final oq colorFilter;

    public ja(float radius, nb image, oq colorFilter) {
        this.radius = radius;
        this.image = image;
        this.colorFilter = colorFilter;
    }
}
