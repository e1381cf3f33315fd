package unnamed;

/** The restart block of MathUtilKt.Badge: runs it again with its arguments. */
public final class c63 implements ComposeFunction {
    public final UiModifier a;
    public final float b;
    public final pc0 c;
    public final int d;

    public c63(UiModifier modifier, float spacing, pc0 content, int changed) {
        this.a = modifier;
        this.b = spacing;
        this.c = content;
        this.d = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        MathUtilKt.Badge(a, b, c, (ga1) composer, d | 1);
        return kotlin.Unit.INSTANCE;
    }
}
