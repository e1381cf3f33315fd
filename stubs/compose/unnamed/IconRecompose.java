package unnamed;

/** The restart block of SharingIdentityPolicy.renderIcon (both of its exits): runs it again. */
public final class IconRecompose implements ComposeFunction {
    public final SharingIdentityPolicy owner;
    public final android.graphics.drawable.Icon icon;
    public final int changed;
    public final byte tag;

    public IconRecompose(SharingIdentityPolicy owner, android.graphics.drawable.Icon icon, int changed, byte tag) {
        this.owner = owner;
        this.icon = icon;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        owner.renderIcon(icon, (ChangedContext) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
