package unnamed;

/** The restart block of SharingIdentityPolicy.renderEffects (a text field's outline): runs it again with its arguments. */
public final class ContainerRecompose implements ComposeFunction {
    public final SharingIdentityPolicy owner;
    public final boolean enabled;
    public final boolean checked;
    public final InteractionFeed interactions;
    public final UiModifier modifier;
    public final FieldColors colors;
    public final ShapeSpec shape;
    public final float focusedWidth;
    public final float unfocusedWidth;
    public final int changed;
    public final int defaults;

    public ContainerRecompose(SharingIdentityPolicy owner, boolean enabled, boolean checked, InteractionFeed interactions,
            UiModifier modifier, FieldColors colors, ShapeSpec shape, float focusedWidth, float unfocusedWidth, int changed,
            int defaults) {
        this.owner = owner;
        this.enabled = enabled;
        this.checked = checked;
        this.interactions = interactions;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.focusedWidth = focusedWidth;
        this.unfocusedWidth = unfocusedWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        owner.renderEffects(enabled, checked, interactions, modifier, colors, shape, focusedWidth, unfocusedWidth,
                (ChangedContext) composer, changed | 1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
