package unnamed;

/** R8-merged effect blocks under an obfuscated name; tag 29 counts a switch's press interactions (none are emitted here). */
public final class c1 implements s81 {
    public final Object a;
    public final Object b;
    public final byte tag;

    public c1(Object source, Object counter, Object continuation, byte tag) {
        this.a = source;
        this.b = counter;
        this.tag = tag;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
