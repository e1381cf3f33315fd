package unnamed;

/** Stand-in for Compose foundation's row/column measure policy as placement reads it: the default cross-axis alignment. */
public final class Measurer {
    public final CrossAxisData.Alignment defaultAlignment;

    public Measurer(CrossAxisData.Alignment defaultAlignment) {
        this.defaultAlignment = defaultAlignment;
    }
}
