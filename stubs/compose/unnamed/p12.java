package unnamed;

/** Stand-in for Compose UI's MeasureScope under its obfuscated name: p0 makes a layout result. */
public class p12 {
    public final o12 p0(int width, int height, java.util.Map alignmentLines, Object placement) {
        return new o12(width, height, alignmentLines, placement);
    }
}
