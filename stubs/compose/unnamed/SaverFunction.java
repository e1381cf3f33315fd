package unnamed;

/** Kind 4: a selection registrar's saved form, the next id its counter gives (Saver's save(scope, value)). */
public final class SaverFunction implements BinaryFunction {
    public final byte kind;

    public SaverFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        return Long.valueOf(((TimelineTracker) value).counter.get());
    }
}
