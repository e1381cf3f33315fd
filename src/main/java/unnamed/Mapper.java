package unnamed;

import kotlin.Unit;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;

import com.valsara.android.network.BrokerSession;

public final class Mapper implements c81 {
    public final Object target;
    public final byte tag;

    public Mapper(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object a() {
        switch (this.tag) {
            case 19:
                // A request's keep-going check: the job it runs for is still active.
                return Boolean.valueOf(((kotlinx.coroutines.Job) this.target).isActive());
            case 22:
                // The cancel hook of a formatter run.
                ((Process) this.target).destroyForcibly();
                return Unit.INSTANCE;
            case 24:
                return this.target;
            default:
                watchOwner((BrokerSession) this.target);
                return Unit.INSTANCE;
        }
    }

    /**
     * Tag 26: the session's owner is the client holding the other end of the reply socket. Once it
     * hangs up, the session's sockets are shut down so serve returns and the session is released.
     */
    public static void watchOwner(BrokerSession session) {
        ParcelFileDescriptor reply = (ParcelFileDescriptor) session.dupFds.get(2);
        StructPollfd pollfd = new StructPollfd();
        pollfd.fd = reply.getFileDescriptor();
        pollfd.events = 0;
        while (!session.closed.get()) {
            try {
                pollfd.revents = 0;
                Os.poll(new StructPollfd[]{pollfd}, 200);
            } catch (Exception e) {
                break;
            }
            if ((pollfd.revents & (OsConstants.POLLHUP | OsConstants.POLLERR | OsConstants.POLLNVAL)) != 0) {
                break;
            }
        }
        session.shutdownFds();
    }
}
