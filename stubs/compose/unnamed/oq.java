package unnamed;

/** Stand-in for Compose UI's blend-mode ColorFilter under its obfuscated name: a tint colour and blend mode; kept, not drawn. */
public final class oq {
    public final int blendMode;
    public final long color;

    public oq(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }
}
