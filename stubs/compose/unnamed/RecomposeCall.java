package unnamed;

/** Restart blocks merged under one name; tag 26 runs SharingIdentityPolicy.renderDrawable again. */
public final class RecomposeCall implements ComposeFunction {
    public final byte tag;
    public final int changed;
    public final Object owner;
    public final Object argument;

    public RecomposeCall(byte tag, int changed, Object owner, Object argument) {
        this.tag = tag;
        this.changed = changed;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Any tag or force argument runs renderDrawable with the lowest changed bit set, which Compose
     * reads as forcing the body to run.
     */
    @Override
    public final Object invoke(Object composer, Object force) {
        ((SharingIdentityPolicy) owner).renderDrawable((android.graphics.drawable.Drawable) argument, (ChangedContext) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
