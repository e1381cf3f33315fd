package unnamed;

/** Receives a job's progress together with the value it belongs to. */
public interface ProgressReporter {
    void report(Object value, Progress progress);
}
