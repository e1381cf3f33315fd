package unnamed;

/** Stand-in for a Compose UI modifier node that keeps one block (space); the plain renderer does not run it. */
public final class SpaceNode extends EventTarget {
    public EntryTransform space;
}
