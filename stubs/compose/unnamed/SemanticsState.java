package unnamed;

/**
 * Stand-in for the accessibility state of Compose's AndroidComposeView: whether its semantics are
 * hidden from accessibility, and the explicit traversal order (semantics id -> the virtual id to
 * come before / after) with the info extra keys that report it.
 */
public final class SemanticsState {
    public final IdMap traversalBefore = new IdMap();
    public final IdMap traversalAfter = new IdMap();
    public final String beforeFlags = "android.view.accessibility.extra.EXTRA_DATA_TEST_TRAVERSALBEFORE_VAL";
    public final String afterFlags = "android.view.accessibility.extra.EXTRA_DATA_TEST_TRAVERSALAFTER_VAL";
    public boolean hidden;

    public final boolean isHidden() {
        return hidden;
    }

    /** Semantics id -> virtual id; -1 when there is none. */
    public static final class IdMap extends java.util.HashMap {
        public final int indexOf(int id) {
            Object v = get(id);
            return v == null ? -1 : (Integer) v;
        }
    }
}
