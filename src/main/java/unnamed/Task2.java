/*
 * Stores a fixed set of composable arguments and replays them on each call as a two-argument
 * function, forwarding them with the supplied ChangedContext to ComposeView.e and returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class Task2 implements SuspendFunction2 {
    public final Composable source;
    public final Sink sink;
    public final Pipe pipe;
    public final Buffer buffer;
    public final int offset, length;
    public final Composer options;
    public final int flags;
    public final byte mode;

    public Task2(Composable source, Sink sink, Pipe pipe, Buffer buffer,
                 int offset, int length, Composer options, int flags, int mode) {
        this.source = source;
        this.sink = sink;
        this.pipe = pipe;
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
        this.options = options;
        this.flags = flags;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ChangedContext changedContext = (ChangedContext) object;
        ((Integer) object2).intValue();
        // Sets bit 0 of the stored flags before passing them through ComposeUtils2.o; the second
        // argument must be an Integer, or the cast throws ClassCastException.
        int flags = ComposeUtils2.o(this.flags | 1);

        // The same stored arguments are passed on every invocation, so repeated calls repeat the
        // same call.
        ComposeView.e(source, sink, pipe, buffer, offset, length, options, changedContext, flags, mode);
        return Unit.INSTANCE;
    }
}
