package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

/**
 * The binding to the network broker service: the first connection puts the broker into binderRef
 * and opens the latch; a lost or dead binding runs the release holder.
 */
public final class BrokerServiceConnection implements ServiceConnection {
    public static final String DESCRIPTOR = "com.valsara.android.network.INetworkBroker";
    public final CapturePattern binderRef;
    public final CountDownLatch latch;
    public final ReleaseHolder releaseHolder;

    public BrokerServiceConnection(CapturePattern binderRef, CountDownLatch latch, ReleaseHolder releaseHolder) {
        this.binderRef = binderRef;
        this.latch = latch;
        this.releaseHolder = releaseHolder;
    }

    /**
     * Always through transactions, as to a broker in another process: each call hands the service
     * its own copies of the descriptors, which the caller then closes.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.binderRef.value = new Proxy(service);
        this.latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.releaseHolder.release();
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        this.releaseHolder.release();
        this.latch.countDown();
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        this.latch.countDown();
    }

    /** INetworkBroker in another process: transaction 1, one way, no reply. */
    public static final class Proxy implements BrokerBinder {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override
        public final void startSession(int protocolVersion, int mode, String share, String user, String secret, long deadlineUptimeMs, ParcelFileDescriptor input, ParcelFileDescriptor credential, ParcelFileDescriptor reply) {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(protocolVersion);
                data.writeInt(mode);
                data.writeString(share);
                data.writeString(user);
                data.writeString(secret);
                data.writeLong(deadlineUptimeMs);
                Bits.writeDescriptor(data, input);
                Bits.writeDescriptor(data, credential);
                Bits.writeDescriptor(data, reply);
                this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } catch (RemoteException e) {
                throw new IllegalStateException("network broker gone", e);
            } finally {
                data.recycle();
            }
        }
    }
}
