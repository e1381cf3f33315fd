package unnamed;

/** Stand-in for Compose UI's Placeable under its obfuscated name: measured width (a) and height (b). */
public final class jk2 {
    public final int a;
    public final int b;

    public jk2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
