package unnamed;

/** The bounds block of populateAutofillStructure: receives a node's bounds for its ViewStructure. */
public final class xl2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final android.view.ViewStructure a;

    public xl2(android.view.ViewStructure structure) {
        this.a = structure;
    }

    @Override
    public final Object invoke(Object bounds) {
        if (bounds instanceof android.graphics.Rect) {
            android.graphics.Rect r = (android.graphics.Rect) bounds;
            a.setDimens(r.left, r.top, 0, 0, r.width(), r.height());
        }
        return kotlin.Unit.INSTANCE;
    }
}
