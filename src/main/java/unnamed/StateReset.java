package unnamed;

/** A dialog's dismiss action: tag 9 drops the pending recipient request, tag 4 closes the confirmation. */
public final class StateReset implements Task {
    public final MutableContent state;
    public final byte tag;

    public StateReset(MutableContent state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.tag == 9 ? null : Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
