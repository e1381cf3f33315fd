package unnamed;

/** A field's onValueChange: the new value goes into its state (5-15 the location form's fields). */
public final class BlockAdapter2 implements EntryTransform {
    public final MutableContent content;
    public final byte kind;

    public BlockAdapter2(MutableContent content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.content.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
