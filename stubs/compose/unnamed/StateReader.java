package unnamed;

/** Reads a state holding a one-argument function and calls it (tag 12: the latest swipe delta reader). */
public final class StateReader implements ReplyParser {
    public final a62 state;
    public final byte tag;

    public StateReader(a62 state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        return ((kotlin.jvm.functions.Function1) state.getValue()).invoke(value);
    }
}
