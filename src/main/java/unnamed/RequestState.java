package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One request to a document provider, run step by step. Each step (a Task) runs on a pool thread
 * while the caller waits in one-second polls: when the probe says the request is no longer wanted
 * the step is cancelled (CancelledException), and a step that makes no progress for 60 seconds is
 * cancelled as stalled (StalledException). The probe is a Callback or Function0; with
 * probeIsActive it answers "still active", without it "cancelled". finish runs the request's
 * clean-up on a separate thread, so a provider that hangs never blocks the caller.
 */
public final class RequestState {
    public static final long STALL_NANOS = 60_000_000_000L;
    /** Runs the steps; a step stuck in a provider keeps only its own thread. */
    public static final java.util.concurrent.ExecutorService STEPS = java.util.concurrent.Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "valsara-request");
        thread.setDaemon(true);
        return thread;
    });
    public final boolean probeIsActive;
    public final Object probe;
    public final CancellationSignal cancellationSignal = new CancellationSignal();
    public volatile long lastProgress = System.nanoTime();

    public RequestState(boolean probeIsActive, Object probe) {
        this.probeIsActive = probeIsActive;
        this.probe = probe;
    }

    public boolean isWanted() {
        boolean answer = Boolean.TRUE.equals(answer(probe));
        return probeIsActive == answer && !cancellationSignal.isCanceled();
    }

    /** Marks progress, so a step that keeps moving is never taken for stalled. */
    public void touch() {
        lastProgress = System.nanoTime();
    }

    public Object execute(Task step) throws Exception {
        if (!isWanted()) {
            throw new CancelledException();
        }
        FutureTask task = new FutureTask(step::invoke);
        touch();
        STEPS.execute(task);
        try {
            while (true) {
                try {
                    Object result = task.get(1L, TimeUnit.SECONDS);
                    touch();
                    return result;
                } catch (TimeoutException timeout) {
                    if (!isWanted()) {
                        cancel(task);
                        throw new CancelledException();
                    }
                    if (System.nanoTime() - lastProgress >= STALL_NANOS) {
                        cancel(task);
                        throw new StalledException("document provider stopped responding");
                    }
                }
            }
        } catch (ExecutionException failure) {
            Throwable cause = failure.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw failure;
        }
    }

    public Object run(Task step) throws Exception {
        return execute(step);
    }

    private void cancel(FutureTask task) {
        cancellationSignal.cancel();
        task.cancel(true);
    }

    /** The probe or clean-up is a composition-local default (Callback) or a Function0. */
    private static Object answer(Object block) {
        return block instanceof Callback ? ((Callback) block).createDefault() : ((kotlin.jvm.functions.Function0) block).invoke();
    }

    public void finish(Object cleanup) {
        Threads.start("valsara-request-finish", () -> answer(cleanup), 21);
    }

    /** Rethrows a checked exception unchanged, without declaring it. */
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
