package unnamed;

/** Stand-in for Compose's composition inspection hook: the composer whose slot table is searched. */
public final class CompositionInspector {
    public final ChangedContext composer;

    public CompositionInspector(ChangedContext composer) {
        this.composer = composer;
    }
}
