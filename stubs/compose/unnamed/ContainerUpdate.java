package unnamed;

/** Restart blocks merged under one name; tag 0 runs ComposeComponents.container again. */
public final class ContainerUpdate implements ComposeFunction {
    public final ComposableBlock children;
    public final int changed;
    public final byte tag;

    public ContainerUpdate(ComposableBlock children, int changed, byte tag) {
        this.children = children;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposeComponents.container(children, (ChangedContext) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
