package unnamed;

/** 26: the cancel check of a worker start that nothing cancels. */
public final class WorkerHook implements Task {
    public final byte kind;

    public WorkerHook(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
