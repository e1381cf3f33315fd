package unnamed;

/** 0: the network switch's click, handed to the caller's callback. */
public final class CancelTask implements Callback {
    public final Callback exec;
    public final byte kind;

    public CancelTask(Callback exec, byte kind) {
        this.exec = exec;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.exec.invoke();
    }
}
