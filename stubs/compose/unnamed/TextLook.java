package unnamed;

/** Stand-in for Compose UI's TextStyle: font size and weight, kept unused by the renderer. */
public final class TextLook {
    public final float fontSize;
    public final int fontWeight;

    public TextLook(float fontSize, int fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
