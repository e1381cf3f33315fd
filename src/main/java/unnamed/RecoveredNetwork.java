package unnamed;

/** A network container recovered into the library under name. */
public final class RecoveredNetwork {
    public final String name;

    public RecoveredNetwork(String name) {
        this.name = name;
    }
}
