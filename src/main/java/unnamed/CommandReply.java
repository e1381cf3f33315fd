package unnamed;

/** Worker reply payloads that carry nothing: 4 create, 7 truncate. */
public final class CommandReply implements EntryTransform {
    public final byte kind;

    public CommandReply(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
