package unnamed;

import com.valsara.android.network.BrokerSession;

/**
 * Deadline of one broker session. Tag 0 bounds prepare and open: the sockets are shut down so the
 * blocked worker returns and releases the session. Tag 1 bounds a rejection: the session is
 * released even if the reject stalls.
 */
public final class SessionDeadlineTask implements Runnable {
    public final BrokerSession session;
    public final byte tag;

    public SessionDeadlineTask(BrokerSession session, byte tag) {
        this.session = session;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (this.tag == 0) {
            this.session.shutdownFds();
        } else {
            this.session.release();
        }
    }
}
