package unnamed;

/** Decides what to do on each attempt, and how long an attempt may take. */
public interface RetryPolicy {
    PolicyDecision decide(Attempt attempt);

    long getTimeoutMillis();
}
