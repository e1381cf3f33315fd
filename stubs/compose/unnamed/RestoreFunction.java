package unnamed;

/** Kind 16: a selection registrar restored from its saved next id (Saver's restore). */
public final class RestoreFunction implements EntryTransform {
    public final byte kind;

    public RestoreFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return new TimelineTracker(((Long) value).longValue());
    }
}
