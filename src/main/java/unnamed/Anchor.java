/*
 * Holds a mutable integer location, where Integer.MIN_VALUE marks it invalid, and prints it in a
 * readable form.
 */
package unnamed;

public final class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return StringHelpers.finish(new StringBuilder().append(super.toString()).append("{ location = "), this.location, " }");
    }
}
