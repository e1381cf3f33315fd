package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * Stand-in for an R8 merge of kotlinx.coroutines helpers (cancel a Job or scope: cancel, cancelJob,
 * i), Guava's Futures (addCallback, nonCancellable) and, as an instance, EmojiCompat's
 * metadata-load callback (onLoaded/onFailed/onLoadFailed keep the outcome). The coroutine members
 * hand on to kotlinx-coroutines.
 */
public class Constants {
    public volatile Object loaded;
    public volatile Throwable failure;

    public static void cancel(Object job, CancellationException cause) {
        if (job instanceof Job) {
            ((Job) job).cancel(cause);
        } else if (job instanceof CoroutineScope) {
            CoroutineScopeKt.cancel((CoroutineScope) job, cause);
        }
    }

    public static void cancelJob(Job job) {
        job.cancel(null);
    }

    public static void i(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** runBlocking of a request: runs it on the calling thread until it is done. */
    public static void runTask(Runnable request) {
        request.run();
    }

    /** Runs callback (a Runnable or Function0) on executor once future completes. */
    public static void addCallback(ResultFuture future, Object callback, Executor executor) {
        future.addListener(() -> {
            if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            } else if (callback instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) callback).invoke();
            }
        }, executor);
    }

    /** A future that completes as future does, whose own cancel leaves future running. */
    public static ResultFuture nonCancellable(ResultFuture future) {
        PendingFuture wrapper = new PendingFuture();
        ((CompletableFuture) future).whenComplete((value, error) -> {
            if (error != null) {
                wrapper.completeExceptionally((Throwable) error);
            } else {
                wrapper.complete(value);
            }
        });
        return wrapper;
    }

    public void onLoaded(Object metadata) {
        loaded = metadata;
    }

    public void onFailed(Throwable error) {
        failure = error;
    }

    public void onLoadFailed(Throwable error) {
        failure = error;
    }

    /** Compose's currentValueOf: the composition local's value as seen by the node. */
    public static Object lookup(NodeSource node, Object local) {
        return node.currentValueOf(local);
    }

    /** The secp224k1 prime in seven 32-bit limbs (BouncyCastle's SecP224K1Field.P), merged here by R8. */
    public static final int[] MODULUS = org.bouncycastle.math.raw.Nat224.fromBigInteger(org.bouncycastle.math.ec.custom.sec.SecP224K1Curve.q);

    /** CoroutineScope(context) over a Job context (RestartableJob): see IoScope. */
    public static IoScope createScope(unnamed.Job context) {
        return new IoScope(context);
    }
}
