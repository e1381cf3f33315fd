package unnamed;

/** Stand-in for Compose UI's DrawScope under its obfuscated name: y converts dp to px, d is the size, b0 the centre, C the draw context. */
public interface dt0 {
    float y(float dp);

    long d();

    LayoutDirection getLayoutDirection();

    long b0();

    hh C();
}
