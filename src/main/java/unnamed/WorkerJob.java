package unnamed;

import android.os.IInterface;

/** IWorkerJob: a worker started by the parser service. */
public interface WorkerJob extends IInterface {
    String DESCRIPTOR = "com.valsara.android.IWorkerJob";

    /** Kills the worker. */
    void terminate();

    /** Waits up to timeoutMs (0 = just look); the exit status, or -1 while it still runs. */
    int awaitExit(long timeoutMs);
}
