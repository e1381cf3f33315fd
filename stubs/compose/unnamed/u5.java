package unnamed;

/** R8-merged restart blocks under an obfuscated name; tag 13 runs MathUtilKt.Surface again. */
public final class u5 implements ComposeFunction {
    public final s81 a;
    public final pc0 b;
    public final vg2 c;
    public final int d;
    public final byte tag;

    public u5(s81 icon, pc0 content, vg2 padding, int changed, byte tag) {
        this.a = icon;
        this.b = content;
        this.c = padding;
        this.d = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        MathUtilKt.Surface(a, b, c, (ga1) composer, d | 1);
        return kotlin.Unit.INSTANCE;
    }
}
