package unnamed;

/** Stand-in for Compose foundation's RowColumnMeasurePolicy under its obfuscated name: constraints for a child (g), its main (i) and cross (h) size, arrangement (f) and the result (j). */
public interface dw2 {
    long g(int mainMin, int mainMax, int crossMax, boolean fill);

    int i(jk2 placeable);

    int h(jk2 placeable);

    void f(int mainSize, int[] childSizes, int[] positions, p12 scope);

    o12 j(jk2[] placeables, p12 scope, int[] positions, int mainSize, int crossSize, int[] crossOffsets, int line, int start,
            int end);
}
