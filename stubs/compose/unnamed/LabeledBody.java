package unnamed;

/** The content of ComposeComponents.labeledContent: header, title and body, one after another (colours kept, unused). */
public final class LabeledBody implements ComposableContent {
    public final Object title;
    public final Object body;
    public final Border border;
    public final long containerColor;
    public final long contentColor;
    public final long titleColor;
    public final long textColor;
    public final Object header;
    public final Object effect;

    public LabeledBody(Object title, Object body, Border border, long containerColor, long contentColor, long titleColor,
            long textColor, Object header, Object effect) {
        this.title = title;
        this.body = body;
        this.border = border;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.header = header;
        this.effect = effect;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Widgets.compose(new Object[]{effect, header, title, body}, composer);
        return kotlin.Unit.INSTANCE;
    }
}
