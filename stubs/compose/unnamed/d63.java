package unnamed;

/** The restart block of MathUtilKt.Switch: runs it again with the values it settled. */
public final class d63 implements ComposeFunction {
    public final zb3 a;
    public final boolean b;
    public final c81 c;
    public final na3 d;
    public final UiModifier e;
    public final boolean f;
    public final x53 g;
    public final br h;
    public final vg2 i;
    public final s81 j;
    public final pc0 k;
    public final int l;

    public d63(zb3 scope, boolean checked, c81 onCheckedChange, na3 shape, UiModifier modifier, boolean enabled, x53 colors,
            br border, vg2 padding, s81 icon, pc0 content, int changed) {
        this.a = scope;
        this.b = checked;
        this.c = onCheckedChange;
        this.d = shape;
        this.e = modifier;
        this.f = enabled;
        this.g = colors;
        this.h = border;
        this.i = padding;
        this.j = icon;
        this.k = content;
        this.l = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        MathUtilKt.Switch(a, b, c, d, e, f, g, h, i, j, k, (ga1) composer, l | 1);
        return kotlin.Unit.INSTANCE;
    }
}
