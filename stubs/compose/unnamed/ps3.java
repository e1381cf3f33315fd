package unnamed;

/** Stand-in for Compose animation's TwoWayConverter under its obfuscated name: the conversions each way; kept, not run. */
public final class ps3 {
    public final Object toVector;
    public final Object fromVector;

    public ps3(Object toVector, Object fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
