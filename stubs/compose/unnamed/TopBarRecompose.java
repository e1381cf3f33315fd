/*
 * Holds the arguments of one renderTopBar call; invoke casts the composer it gets, calls
 * renderTopBar again with them, ignores its second argument and sets bit 0 of changed.
 */
package unnamed;

/** The restart block of SharingIdentityPolicy.renderTopBar (a text field's decoration): runs it again with its arguments. */
public final class TopBarRecompose implements ComposeFunction {
    public final SharingIdentityPolicy owner;
    public final String text;
    public final ComposeFunction field;
    public final boolean enabled;
    public final boolean singleLine;
    public final TextTransform transform;
    public final InteractionFeed interactions;
    public final boolean isError;
    public final ComposeFunction label;
    public final ComposeFunction trailingIcon;
    public final ComposeFunction supportingText;
    public final FieldColors colors;
    public final InsetValues padding;
    public final ComposableBlock container;
    public final int changed;

    public TopBarRecompose(SharingIdentityPolicy owner, String text, ComposeFunction field, boolean enabled, boolean singleLine,
            TextTransform transform, InteractionFeed interactions, boolean isError, ComposeFunction label,
            ComposeFunction trailingIcon, ComposeFunction supportingText, FieldColors colors, InsetValues padding,
            ComposableBlock container, int changed) {
        this.owner = owner;
        this.text = text;
        this.field = field;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.transform = transform;
        this.interactions = interactions;
        this.isError = isError;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.colors = colors;
        this.padding = padding;
        this.container = container;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        owner.renderTopBar(text, field, enabled, singleLine, transform, interactions, isError, label, trailingIcon,
                supportingText, colors, padding, container, (ChangedContext) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
