package unnamed;

/** The restart block of ComposeComponents.labeledContent: runs it again with its arguments. */
public final class LabeledUpdate implements ComposeFunction {
    public final Task task;
    public final ComposableBlock effect;
    public final UiModifier modifier;
    public final SuspendFunction2 header;
    public final SuspendFunction2 title;
    public final SuspendFunction2 body;
    public final Border border;
    public final long containerColor;
    public final long contentColor;
    public final long titleColor;
    public final long textColor;
    public final ComposerState state;
    public final int changed;
    public final int changed1;

    public LabeledUpdate(Task task, ComposableBlock effect, UiModifier modifier, SuspendFunction2 header, SuspendFunction2 title,
            SuspendFunction2 body, Border border, long containerColor, long contentColor, long titleColor, long textColor,
            ComposerState state, int changed, int changed1) {
        this.task = task;
        this.effect = effect;
        this.modifier = modifier;
        this.header = header;
        this.title = title;
        this.body = body;
        this.border = border;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposeComponents.labeledContent(task, effect, modifier, header, title, body, border, containerColor, contentColor,
                titleColor, textColor, state, (ChangedContext) composer, changed | 1, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
