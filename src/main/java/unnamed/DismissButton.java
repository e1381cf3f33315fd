package unnamed;

/** A dialog's Cancel button (tag 8: recipient request, 10: confirmation); its click is a StateReset. */
public final class DismissButton implements ComposeFunction {
    public final MutableContent state;
    public final byte tag;

    public DismissButton(MutableContent state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiKit.textButton(new StateReset(this.state, this.tag == 8 ? (byte) 9 : (byte) 4), null, true, null, null, null,
                SharingSlots.label("Cancel"), composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
