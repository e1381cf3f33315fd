/*
 * Creates daemon threads whose name depends on tag: tags 1, 2 and 3 each have their own name, and
 * any other tag gets the timeout name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Daemon threads named by the pool they serve.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte tag;

    public NamedThreadFactory(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name;
        switch (this.tag) {
            case 1:
                name = "valsara-library";
                break;
            case 2:
                name = "valsara-smb-deadline";
                break;
            case 3:
                name = "valsara-smb-worker";
                break;
            default:
                name = "valsara-smb-timeout";
                break;
        }
        Thread thread = new Thread(runnable, name);
        // As daemons, these threads do not keep the process alive on their own.
        thread.setDaemon(true);
        return thread;
    }
}
