package unnamed;

/** Stand-in for kotlinx's SupervisorJob(parent): a job whose children fail alone. */
public final class ExceptionSink {
    public final kotlinx.coroutines.CompletableJob job;

    public ExceptionSink(kotlinx.coroutines.Job parent) {
        this.job = kotlinx.coroutines.SupervisorKt.SupervisorJob(parent);
    }
}
