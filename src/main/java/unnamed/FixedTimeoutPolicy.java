/*
 * Retry policy with a constant timeout that decides ON_FIRST for attempt number 1 and ON_LATER for
 * every other number, including 0 or negatives.
 */
package unnamed;

public final class FixedTimeoutPolicy implements RetryPolicy {
    public final long timeoutMillis;

    public FixedTimeoutPolicy(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final PolicyDecision decide(Attempt segment) {
        if (segment.number == 1) {
            return PolicyDecision.ON_FIRST;
        }
        return PolicyDecision.ON_LATER;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }
}
