package unnamed;

/** R8-merged semantics blocks under an obfuscated name (tags 12, 13): they set the Role, kept on the modifier. */
public final class iz2 implements e81 {
    public final byte tag;

    public iz2(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object h(Object receiver) {
        if (receiver instanceof SemanticsPropertyReceiver) {
            ((SemanticsPropertyReceiver) receiver).set(Properties.ROLE, tag == 12 ? "Switch" : "Tab");
        }
        return kotlin.Unit.INSTANCE;
    }
}
