/*
 * Each progress call stores phase, done and total into refs the caller shares, so their last
 * values stay readable after the request, then passes the ratio on.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the last (phase, done, total) of a copy-and-verify request and reports the share done
 * (a Float from 0 to 1) to the caller's callback.
 */
public final class CopyVerifyTask implements ProgressListener {
    public final Ref.IntRef status;
    public final Ref.LongRef done;
    public final Ref.LongRef total;
    public final EntryTransform onProgress;
    public final byte kind;

    public CopyVerifyTask(Ref.IntRef status, Ref.LongRef done, Ref.LongRef total, EntryTransform onProgress, byte kind) {
        this.status = status;
        this.done = done;
        this.total = total;
        this.onProgress = onProgress;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object phase, Object done, Object total) {
        this.status.element = ((Number) phase).intValue();
        long doneCount = ((Number) done).longValue();
        long totalCount = ((Number) total).longValue();
        this.done.element = doneCount;
        this.total.element = totalCount;
        if (this.onProgress != null) {
            // Done 3 of 4 gives 0.75, done 5 of 4 is clamped to 1.0, and a total of 0 or less
            // gives 0 rather than dividing by zero.
            this.onProgress.invoke(Float.valueOf(totalCount <= 0L ? 0.0F : Math.min(1.0F, (float) doneCount / (float) totalCount)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
