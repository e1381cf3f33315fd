package unnamed;

/** Stand-in for Compose text's FontWeight: 1..1000, 400 normal, 700 bold. */
public final class FontWeight {
    public final int weight;

    /**
     * Unlike Compose, this accepts weights outside 1..1000.
     */
    public FontWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FontWeight && ((FontWeight) o).weight == this.weight;
    }

    @Override
    public final int hashCode() {
        return this.weight;
    }
}
