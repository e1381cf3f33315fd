package unnamed;

/** Stand-in for Compose's SelectionManager (obfuscated name): the selection (f) and the handle being dragged (e). */
public final class w73 {
    public r63 selection;
    public dd1 dragging;

    public final r63 f() {
        return selection;
    }

    public final dd1 e() {
        return dragging;
    }
}
