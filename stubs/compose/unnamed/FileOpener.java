package unnamed;

/** Stand-in for a Compose modifier-node traversal key (TraversableNode key). */
public final class FileOpener {
    public final String name;

    public FileOpener(String name) {
        this.name = name;
    }
}
