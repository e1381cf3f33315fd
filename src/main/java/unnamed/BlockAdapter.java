/*
 * Toggles the Boolean in its content on each invoke, whatever the kind.
 */
package unnamed;

/** 8: flips a switch's state. */
public final class BlockAdapter implements Task, Callback {
    public final MutableContent content;
    public final byte kind;

    public BlockAdapter(MutableContent content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A null or non-Boolean value makes the cast or unboxing throw.
        this.content.setValue(Boolean.valueOf(!((Boolean) this.content.getValue())));
        return kotlin.Unit.INSTANCE;
    }
}
