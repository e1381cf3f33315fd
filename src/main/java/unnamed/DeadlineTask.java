package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import com.valsara.android.network.NetworkBrokerService;

/**
 * Deadline of a rejection sent by NetworkBrokerService.rejectLater: a reject that has not got its
 * error out by then is cut off, so the reply descriptor does not outlive the caller's deadline.
 */
public final class DeadlineTask implements Runnable {
    public final NetworkBrokerService service;
    public final ParcelFileDescriptor reply;
    public final byte tag;

    public DeadlineTask(NetworkBrokerService service, ParcelFileDescriptor reply, byte tag) {
        this.service = service;
        this.reply = reply;
        this.tag = tag;
    }

    @Override
    public final void run() {
        try {
            Os.shutdown(this.reply.getFileDescriptor(), OsConstants.SHUT_RDWR);
        } catch (Exception ignored) {
        }
        try {
            this.reply.close();
        } catch (Exception ignored) {
        }
    }
}
