package unnamed;

/** At a broker session's deadline (0 connect, 1 recovery): a session not yet in use is released. */
public final class TimeoutTask implements Runnable {
    public final BrokerSession session;
    public final byte kind;

    public TimeoutTask(BrokerSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.session.release();
    }
}
