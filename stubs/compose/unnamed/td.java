package unnamed;

/** R8-merged draw blocks under an obfuscated name; tag 2 draws a switch's thumb (not drawn here). */
public final class td {
    public final Object a;
    public final boolean b;
    public final byte tag;

    public td(Object state, boolean checked, byte tag) {
        this.a = state;
        this.b = checked;
        this.tag = tag;
    }
}
