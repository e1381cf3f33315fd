package unnamed;

/** A text field's onValueChange: stores the new text (tag 14 file name, 15 passphrase). */
public final class TextUpdate implements EntryTransform {
    public final MutableContent state;
    public final byte tag;

    public TextUpdate(MutableContent state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object text) {
        this.state.setValue(String.valueOf(text));
        return kotlin.Unit.INSTANCE;
    }
}
