package unnamed;

import kotlin.Unit;

/** Takes a failed job's message (tags 1 and 2) and keeps it in the holder for the main thread. */
public final class MessageSink implements EntryTransform {
    public final CapturePattern holder;
    public final byte tag;

    public MessageSink(CapturePattern holder, byte tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object message) {
        holder.value = message;
        return Unit.INSTANCE;
    }
}
