package unnamed;

/** The content of ComposeComponents.card: its effect slot, header and body, one after another (colours kept, unused). */
public final class CardBody implements ComposableContent {
    public final Object header;
    public final Object body;
    public final long headerColor;
    public final long bodyColor;
    public final long textColor;
    public final long contentColor;
    public final Object effect;

    public CardBody(Object header, Object body, long headerColor, long bodyColor, long textColor, long contentColor, Object effect) {
        this.header = header;
        this.body = body;
        this.headerColor = headerColor;
        this.bodyColor = bodyColor;
        this.textColor = textColor;
        this.contentColor = contentColor;
        this.effect = effect;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Widgets.compose(new Object[]{effect, header, body}, composer);
        return kotlin.Unit.INSTANCE;
    }
}
