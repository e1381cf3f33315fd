package unnamed;

/** Stands in for a Compose node whose current value an observer reads. */
public final class ValueNode {
    public Object value;

    public final Object currentValue() {
        return value;
    }
}
