package unnamed;

/** Stand-in for Guava's AboveValue cut under an invented name: the point just above a value. */
public final class ValueCut extends Boundary {
    public ValueCut(Comparable value) {
        super(value);
    }

    @Override
    public int infinity() {
        return 0;
    }

    @Override
    public boolean isAbove() {
        return true;
    }

    @Override
    public void appendLower(StringBuilder sb) {
        sb.append('(').append(value);
    }

    @Override
    public void appendUpper(StringBuilder sb) {
        sb.append(value).append(']');
    }
}
