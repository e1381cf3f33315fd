package unnamed;

/** The body of ComposeComponents.decoration: a box node, tapping it runs task, its block composed inside. */
public final class DecorationBody implements ComposableContent {
    public final Task task;
    public final UiModifier modifier;
    public final ComposerState state;
    public final Object block;

    public DecorationBody(Task task, UiModifier modifier, ComposerState state, Object block) {
        this.task = task;
        this.modifier = modifier;
        this.state = state;
        this.block = block;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Widgets.group(composer, "box", modifier, null, true, null, task, block);
        return kotlin.Unit.INSTANCE;
    }
}
