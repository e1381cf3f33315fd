package unnamed;

/** The restart block of ComposeComponents.card: runs it again with its arguments. */
public final class CardUpdate implements ComposeFunction {
    public final ComposableBlock effect;
    public final UiModifier modifier;
    public final SuspendFunction2 header;
    public final SuspendFunction2 body;
    public final Border border;
    public final long containerColor;
    public final long contentColor;
    public final long headerColor;
    public final long bodyColor;
    public final long textColor;
    public final int changed;

    public CardUpdate(ComposableBlock effect, UiModifier modifier, SuspendFunction2 header, SuspendFunction2 body, Border border,
            long containerColor, long contentColor, long headerColor, long bodyColor, long textColor, int changed) {
        this.effect = effect;
        this.modifier = modifier;
        this.header = header;
        this.body = body;
        this.border = border;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.headerColor = headerColor;
        this.bodyColor = bodyColor;
        this.textColor = textColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposeComponents.card(effect, modifier, header, body, border, containerColor, contentColor, headerColor, bodyColor,
                textColor, (ChangedContext) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
