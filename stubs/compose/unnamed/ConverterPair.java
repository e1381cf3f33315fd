package unnamed;

/** Stand-in for Compose animation's TwoWayConverter: to-vector and from-vector functions, kept unused. */
public final class ConverterPair {
    public final Object toVector;
    public final Object fromVector;

    public ConverterPair(Object toVector, Object fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
