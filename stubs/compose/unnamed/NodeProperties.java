package unnamed;

/** Stand-in for Compose UI's SemanticsConfiguration as a semantics element describes itself: merged and group flags. */
public final class NodeProperties extends Descriptor {
    public boolean merged;
    public boolean treatAsGroup;
}
