package unnamed;

/** Stand-in for the semantics bounds provider autofill reads under an obfuscated name: b.q(id, block) hands a node's bounds to block. */
public final class qs2 {
    public final Bounds b = new Bounds();

    /** Bounds of semantics nodes by id. */
    public static final class Bounds {
        public final java.util.HashMap<Integer, android.graphics.Rect> byId = new java.util.HashMap<>();

        public final void q(Integer id, kotlin.jvm.functions.Function1<Object, Object> block) {
            android.graphics.Rect rect = byId.get(id);
            if (rect != null) {
                block.invoke(rect);
            }
        }
    }
}
