package unnamed;

/** Stand-in for Compose foundation/UI helpers under an obfuscated name: a child's row/column parent data (j), its weight (m), a view's parent (h). */
public final class u72 {
    public static ew2 j(i12 child) {
        Object data = child.a();
        return data instanceof ew2 ? (ew2) data : null;
    }

    public static float m(ew2 data) {
        return data != null ? data.a : 0.0F;
    }

    public static android.view.ViewParent h(android.view.View view) {
        return view.getParent();
    }
}
