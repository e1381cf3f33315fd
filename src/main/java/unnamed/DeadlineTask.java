package unnamed;

import android.os.ParcelFileDescriptor;

import com.valsara.android.network.NetworkBrokerService;

/**
 * Deadline of a rejection sent by NetworkBrokerService.rejectLater: the service's duplicate of the
 * reply descriptor does not outlive the caller's deadline. The reject task keeps its own copy.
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
            this.reply.close();
        } catch (Exception ignored) {
        }
    }
}
