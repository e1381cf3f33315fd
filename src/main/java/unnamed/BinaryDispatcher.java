/*
 * Adapts a two-argument suspend-function call into one ComposeUtils.render call, passing the
 * stored parser and descriptor with the first argument as a ChangedContext. Both branches of the
 * switch on kind perform the same render and return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class BinaryDispatcher implements SuspendFunction2 {
    public final FocusRequester parser;
    public final Composer descriptor;
    public final int number;
    public final byte kind;

    public BinaryDispatcher(
        FocusRequester parser,
        Composer descriptor,
        int number,
            byte type
    ) {
        this.kind = type;
        this.parser = parser;
        this.descriptor = descriptor;
        this.number = number;
    }

    @Override
    public final Object invoke(Object item1, Object item2) {
        switch (kind) {
            case 0:
                var reader = (ChangedContext) item1;
                ((Number) item2).intValue();
                Unit result = Unit.INSTANCE;
                // The low bit of number is forced on before updateFlags, so a stored 4 becomes 5.
                // The second argument is only unboxed through a Number cast, and its value is
                // discarded.
                ComposeUtils.render(
                    parser,
                    descriptor,
                    reader,
                    ComposeUtils2
                        .updateFlags(number | 0x01)
                );
                return result;
            default:
                var next =
                    (ChangedContext) item1;
                ((Number) item2).intValue();
                Unit orchestrator =
                    Unit.INSTANCE;
                ComposeUtils.render(
                    parser,
                    descriptor,
                    next,
                    ComposeUtils2.updateFlags(
                        number | 1
                    )
                );
                return orchestrator;
        }
    }
}
