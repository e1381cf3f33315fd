package unnamed;

/** Stand-in for Compose UI's semantics property setters under an invented name: each writes its key into the receiver. */
public final class SemanticsActions {
    public static void apply(SemanticsPropertyReceiver receiver, Transform transform) {
        receiver.set("Transform", transform);
    }

    public static void setShape(SemanticsPropertyReceiver receiver, Object shape) {
        receiver.set("Shape", shape);
    }
}
