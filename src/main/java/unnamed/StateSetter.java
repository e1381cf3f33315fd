package unnamed;

import kotlin.Unit;

/** Writes each value it is given into its state holder (DispatchLambda 1: tag 3, the layout callback of a wrapped box). */
public final class StateSetter implements EntryTransform {
    public final MutableContent state;
    public final byte tag;

    public StateSetter(MutableContent state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
