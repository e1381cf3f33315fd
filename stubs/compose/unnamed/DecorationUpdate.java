/*
 * Any tag reruns ComposeComponents.decoration with the kept arguments and changed | 1; force goes
 * unused.
 */
package unnamed;

/** Restart blocks merged under one name; tag 0 runs ComposeComponents.decoration again. */
public final class DecorationUpdate implements ComposeFunction {
    public final Task task;
    public final UiModifier modifier;
    public final ComposerState state;
    public final ComposableBlock block;
    public final int changed;
    public final byte tag;

    public DecorationUpdate(Task task, UiModifier modifier, ComposerState state, ComposableBlock block, int changed, byte tag) {
        this.task = task;
        this.modifier = modifier;
        this.state = state;
        this.block = block;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposeComponents.decoration(task, modifier, state, block, (ChangedContext) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
