package unnamed;

import java.io.Serializable;

/**
 * Stand-in for Guava's Cut under an invented name: a point between values, either just below or
 * just above a value, or one of the two infinities. Cuts are ordered along the values; at the same
 * value, below comes before above.
 */
public abstract class Boundary implements Comparable<Boundary>, Serializable {
    public final Comparable value;

    public Boundary(Comparable value) {
        this.value = value;
    }

    /** -1 for negative infinity, 1 for positive infinity, 0 for a cut at a value. */
    public abstract int infinity();

    /** Whether the cut lies just above its value (else just below). */
    public abstract boolean isAbove();

    public abstract void appendLower(StringBuilder sb);

    public abstract void appendUpper(StringBuilder sb);

    @Override
    public int compareTo(Boundary other) {
        if (infinity() != 0 || other.infinity() != 0) {
            return Integer.compare(infinity(), other.infinity());
        }
        int byValue = value.compareTo(other.value);
        return byValue != 0 ? byValue : Boolean.compare(isAbove(), other.isAbove());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Boundary && compareTo((Boundary) other) == 0;
    }

    @Override
    public int hashCode() {
        return infinity() != 0 ? infinity() : value.hashCode() * 2 + (isAbove() ? 1 : 0);
    }
}
