package unnamed;

/** Stand-in for Compose's BorderStroke under an invented name (a Material Surface's border); kept, not drawn. */
public class BorderSpec {
    public final float width;

    public BorderSpec(float width) {
        this.width = width;
    }
}
