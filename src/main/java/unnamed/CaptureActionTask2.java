/*
 * Dispatches by kind to one bound call on its receiver: finishing or cancelling device preparation
 * for a CaptureActivity, killing a RootWorker, or cancelling a broker handshake.
 */
package unnamed;

import com.valsara.android.CaptureActivity;

/**
 * Bound function references: 11 CaptureActivity::finish, 12 CaptureActivity::cancelDevicePreparation,
 * 25 RootWorker::kill, 28 and 29 CancelableTask::cancel.
 */
public final class CaptureActionTask2 extends FunctionReferenceBase implements Task {
    public final byte kind;

    public CaptureActionTask2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                ((CaptureActivity) this.receiver).finish();
                break;
            case 12:
                ((CaptureActivity) this.receiver).cancelDevicePreparation();
                break;
            case 25:
                ((RootWorker) this.receiver).kill();
                break;
            // Any kind other than 11, 12 and 25 reaches here, so the receiver must be a
            // CancelableTask or the cast throws.
            default:
                ((CancelableTask) this.receiver).cancel();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
