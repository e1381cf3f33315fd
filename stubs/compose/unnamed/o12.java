package unnamed;

/** Stand-in for Compose UI's MeasureResult under its obfuscated name: size, alignment lines, placement block. */
public final class o12 {
    public final int a;
    public final int b;
    public final java.util.Map c;
    public final Object d;

    public o12(int width, int height, java.util.Map alignmentLines, Object placement) {
        this.a = width;
        this.b = height;
        this.c = alignmentLines;
        this.d = placement;
    }
}
