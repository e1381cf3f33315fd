package unnamed;

/**
 * Kind 28: orders two selectables within the container's coordinates. The plain renderer places
 * no layout positions, so they keep the order they were registered in (by id).
 */
public final class BoundFunction implements BinaryFunction {
    public final Coordinates coordinates;
    public final byte kind;

    public BoundFunction(Coordinates coordinates, byte kind) {
        this.coordinates = coordinates;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return Integer.valueOf(Long.compare(((Entry) first).id, ((Entry) second).id));
    }
}
