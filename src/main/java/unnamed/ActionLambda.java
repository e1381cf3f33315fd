package unnamed;

/** Tag 16: shows a string resource (an Integer) as the message on screen. */
public final class ActionLambda implements EntryTransform {
    public final byte tag;

    public ActionLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        Dispatcher.showMessage(AppHolder.INSTANCE.context.getString(((Integer) value).intValue()));
        return kotlin.Unit.INSTANCE;
    }
}
