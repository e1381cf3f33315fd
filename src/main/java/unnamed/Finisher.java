package unnamed;

/** Runs once the work it waits on is done. */
public interface Finisher {
    void finish();
}
