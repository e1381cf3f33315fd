package unnamed;

/** Stand-in for the draw-behind block of a text field's container (tag 16): its shape and colour, kept, not drawn. */
public final class LeaseRunner {
    public final Object shape;
    public final Object color;
    public final byte tag;

    public LeaseRunner(Object shape, Object color, byte tag) {
        this.shape = shape;
        this.color = color;
        this.tag = tag;
    }
}
