package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's side of one network broker session (not network.BrokerSession, the service's side):
 * the binding, the local ends of the broker's two socket pairs and the deadline. descriptor, the
 * end of the pair the broker serves the share over, is what a network worker talks to; the other
 * carried the credentials. release ends it all once.
 */
public final class BrokerSession {
    public final Context context;
    public final BrokerServiceConnection connection;
    public final ParcelFileDescriptor descriptor;
    public final ParcelFileDescriptor credentialDescriptor;
    public final Socket socket;
    public final IBinder binder;
    public final IBinder.DeathRecipient deathRecipient;
    public final long deadline;
    public final AtomicBoolean stopped = new AtomicBoolean();

    public BrokerSession(Context context, BrokerServiceConnection connection, ParcelFileDescriptor descriptor, ParcelFileDescriptor credentialDescriptor, Socket socket, IBinder binder, IBinder.DeathRecipient deathRecipient, long deadline) {
        this.context = context;
        this.connection = connection;
        this.descriptor = descriptor;
        this.credentialDescriptor = credentialDescriptor;
        this.socket = socket;
        this.binder = binder;
        this.deathRecipient = deathRecipient;
        this.deadline = deadline;
    }

    public final boolean isReleased() {
        return this.stopped.get();
    }

    public final void release() {
        if (!this.stopped.compareAndSet(false, true)) {
            return;
        }
        try {
            this.binder.unlinkToDeath(this.deathRecipient, 0);
        } catch (Exception ignored) {
        }
        try {
            this.context.unbindService(this.connection);
        } catch (Exception ignored) {
        }
        BrokerConnector.closeQuietly(this.descriptor);
        BrokerConnector.closeQuietly(this.credentialDescriptor);
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
