/*
 * Runs one suspend step as a coroutine and turns any failure into a status text. A
 * UserFacingException gives its own message, an EACCES ConflictException gives the invalid
 * keyfile-password string, and any other exception gives its message, with a fixed text when that
 * is empty. An IdentityException in DEVICE mode also sets confirm. busy is cleared when the step
 * ends, but not when it only suspends.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine SharingActivity.startSharingJob launches: runs one sharing step (a suspend
 * function such as ContainerSaveCoroutine), shows its failure in status, asks for confirmation
 * when this device's identity must be replaced, and clears busy whatever the outcome.
 */
public final class ShareJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 step;
    public final Context context;
    public final MutableContent status;
    public final MutableContent mode;
    public final MutableContent confirm;
    public final MutableContent busy;
    /**
     * Coroutine state: 0 before the step starts, 1 once it has been started and may be resumed.
     */
    public int label;

    public ShareJob(Function1 step, Context context, MutableContent status, MutableContent mode, MutableContent confirm, MutableContent busy, Continuation completion) {
        super(2, completion);
        this.step = step;
        this.context = context;
        this.status = status;
        this.mode = mode;
        this.confirm = confirm;
        this.busy = busy;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShareJob(step, context, status, mode, confirm, busy, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance through create, so every run starts with label 0.
        return ((ShareJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                label = 1;
                result = step.invoke(this);
                // If the step suspends, the marker is returned at once; the next call arrives in
                // the else branch carrying the step's result.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                // On resume, a failed result is rethrown here so the catch blocks below treat it
                // like a direct failure.
                kotlin.ResultKt.throwOnFailure(result);
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            String message = e instanceof UserFacingException ? ((UserFacingException) e).toMessage(context)
                    : e instanceof ConflictException && ((ConflictException) e).errno == android.system.OsConstants.EACCES
                    ? context.getString(com.valsara.android.pro.dev.R.string.keyfile_password_invalid) : e.getMessage();
            status.setValue(message == null || message.isEmpty() ? "Keyfile sharing failed." : message);
            if (e instanceof IdentityException && mode.getValue() == ShareItem.DEVICE) {
                confirm.setValue(Boolean.TRUE);
            }
        } finally {
            // busy stays true only when the first call suspended. A resume or an exception always
            // clears it.
            if (label != 1 || result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                busy.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
