/*
 * Server half of the parser service binder. asInterface gives callers a ParserService, and
 * onTransact decodes transactions 2 to 5 into the abstract methods a subclass implements.
 * Arguments are read in the order the caller wrote them, descriptors through Bits.readDescriptor
 * and the deadline last.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/** The service side of IParserService: reads each transaction as ParserServiceProxy writes it. */
public abstract class ParserServiceBinder extends Binder implements ParserService {

    /** The local service when it lives in this process, else a proxy. */
    public static ParserService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ParserService) {
            return (ParserService) local;
        }
        // The remote binder is stored on the proxy, which carries each call across processes.
        ParserServiceProxy proxy = new ParserServiceProxy();
        proxy.remote = binder;
        return proxy;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside 2 to 5 go to the base Binder.
        if (code < 2 || code > 5) {
            return super.onTransact(code, data, reply, flags);
        }
        // Rejects a parcel whose interface token is not DESCRIPTOR.
        data.enforceInterface(DESCRIPTOR);
        WorkerJob job;
        if (code == 2) {
            boolean result = runCommand(data.readString(), Bits.readDescriptor(data));
            reply.writeNoException();
            // The boolean result travels as an int, 1 or 0.
            reply.writeInt(result ? 1 : 0);
            return true;
        } else if (code == 3) {
            job = startWorker(data.readString(), Bits.readDescriptor(data), Bits.readDescriptor(data), Bits.readDescriptor(data), Bits.readDescriptor(data), data.readLong());
        } else if (code == 4) {
            job = startNetworkWorker(Bits.readDescriptor(data), Bits.readDescriptor(data), data.readLong());
        } else {
            // Six descriptors are read in order before the deadline, matching
            // startRecoveryWorker's parameter order.
            ParcelFileDescriptor[] fds = new ParcelFileDescriptor[6];
            for (int i = 0; i < 6; i++) {
                fds[i] = Bits.readDescriptor(data);
            }
            job = startRecoveryWorker(fds[0], fds[1], fds[2], fds[3], fds[4], fds[5], data.readLong());
        }
        reply.writeNoException();
        // A null job is written as a null binder.
        reply.writeStrongBinder(job != null ? job.asBinder() : null);
        return true;
    }
}
