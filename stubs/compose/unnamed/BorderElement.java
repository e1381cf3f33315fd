package unnamed;

/** Stand-in for Compose foundation's BorderModifierNodeElement: width, brush and shape, kept unused. */
public final class BorderElement extends ModifierElement {
    public BorderElement(float width, Object brush, Object shape) {
        super(PLAIN, width, 0.0F, false, true, shape, brush);
    }
}
