package unnamed;

/** Stand-in for the conversion lambdas of Compose's TransformOrigin vector converter (d1 to vector, e1 back); kept, not run. */
public final class c9 {
    public static final c9 d1 = new c9((byte) 0);
    public static final c9 e1 = new c9((byte) 1);
    public final byte tag;

    public c9(byte tag) {
        this.tag = tag;
    }
}
