/*
 * Turns a worker's (done, total) count into a progress fraction and shows it under a fixed label
 * through AppHolder.showProgress.
 */
package unnamed;

/** 1: shows a worker's (done, total) under the label as the app's progress. */
public final class ValueLambda implements PageHandler {
    public final String label;
    public final byte kind;

    public ValueLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object f(Object done, Object total) {
        long doneCount = ((Number) done).longValue();
        long totalCount = ((Number) total).longValue();
        // A total of zero or less shows 0 instead of dividing by zero, and done above total is
        // capped at 1; for example 30 of 120 shows 0.25.
        AppHolder.INSTANCE.showProgress(this.label, Float.valueOf(totalCount <= 0L ? 0.0F : Math.min(1.0F, (float) doneCount / (float) totalCount)));
        return kotlin.Unit.INSTANCE;
    }
}
