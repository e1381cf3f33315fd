/*
 * Runs one of two bound calls on its receiver, chosen by kind.
 */
package unnamed;

/** Bound function references: 26 RootWorker::kill, 27 AppHolder::jobCancelled. */
public final class BoundMethodRef extends FunctionReferenceBase implements Task {
    public final byte kind;

    public BoundMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 27 returns the job-cancelled result boxed; any other kind kills the receiver as a
        // RootWorker and returns Unit.
        if (this.kind == 27) {
            return Boolean.valueOf(((AppHolder) this.receiver).jobCancelled());
        }
        ((RootWorker) this.receiver).kill();
        return kotlin.Unit.INSTANCE;
    }
}
