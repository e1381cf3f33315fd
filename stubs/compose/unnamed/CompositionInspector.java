package unnamed;

/** Stand-in for Compose's composition inspection hook: the composer whose slot table is searched; as a context element (ExceptionKey) it locates failing effects. */
public final class CompositionInspector implements ExceptionKey {
    public final ChangedContext composer;

    public CompositionInspector(ChangedContext composer) {
        this.composer = composer;
    }
}
