package unnamed;

/** Stand-in for a composable lambda that runs another one (tag 2: a text field's label slot). */
public final class WrappedContent implements ComposeFunction {
    public final Object content;
    public final byte tag;

    public WrappedContent(Object content, byte tag) {
        this.content = content;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Widgets.compose(content, composer);
        return kotlin.Unit.INSTANCE;
    }
}
