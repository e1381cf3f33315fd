package unnamed;

/** A job's failure sink (tag 0) that keeps the failure text in a Ref for the caller. */
public final class HolderHook implements EntryTransform {
    public final CapturePattern ref;
    public final byte tag;

    public HolderHook(CapturePattern ref, byte tag) {
        this.ref = ref;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object message) {
        this.ref.value = message;
        return kotlin.Unit.INSTANCE;
    }
}
