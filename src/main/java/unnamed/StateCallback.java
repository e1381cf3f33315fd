package unnamed;

/** A picker's result callback that stores the result (tag 16: chosen keyfile or envelope, 17: chosen folder). */
public final class StateCallback implements EntryTransform {
    public final MutableContent state;
    public final byte tag;

    public StateCallback(MutableContent state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object result) {
        // A cancelled picker answers null and keeps the earlier choice.
        if (result != null) {
            this.state.setValue(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
