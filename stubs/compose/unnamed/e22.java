package unnamed;

/** R8-merged content blocks under an obfuscated name: tag 1 a switch thumb (icon, content, padding), tag 2 a surface body (icon, content, motion). */
public final class e22 implements ComposeFunction {
    public final Object a;
    public final Object b;
    public final Object c;
    public final byte tag;

    public e22(Object icon, Object content, Object extra, byte tag) {
        this.a = icon;
        this.b = content;
        this.c = extra;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Widgets.compose(new Object[]{a, b}, composer);
        return kotlin.Unit.INSTANCE;
    }
}
