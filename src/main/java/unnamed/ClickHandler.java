package unnamed;

/** A block R8 merged under one name: 21 runs a FutureTask (a worker stop) on its own thread. */
public final class ClickHandler implements c81 {
    public final Object target;
    public final byte kind;

    public ClickHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 9:
                // GradientTextSpan's shader: brushes are kept, not drawn, so no shader is made.
                return null;
            default:
                ((Runnable) this.target).run();
                return kotlin.Unit.INSTANCE;
        }
    }
}
