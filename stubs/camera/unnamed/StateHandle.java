// Stands in for the handle of a recording state record.
package unnamed;

public final class StateHandle {
    public final Object owner;

    public StateHandle(Object owner) {
        this.owner = owner;
    }
}
