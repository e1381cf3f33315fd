package unnamed;

import java.util.concurrent.Executor;

/** 0: runs each task at once on the calling thread (DNS answers). */
public final class ConnectOptions implements Executor {
    public final byte kind;

    public ConnectOptions(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
