/*
 * Both sides of the worker job binder. A subclass implements terminate and awaitExit, onTransact
 * dispatches codes 1 and 2 to them, and Proxy sends the same codes from a client. wrap returns the
 * in-process object when there is one, else a Proxy. Only awaitExit carries a long argument and
 * returns an int answer.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder side of IWorkerJob (tx 1 terminate, tx 2 awaitExit) and its client. */
public abstract class ParserStub extends Binder implements WorkerJob {

    public ParserStub() {
        // Registers this object under DESCRIPTOR so that queryLocalInterface finds it within the
        // same process.
        attachInterface(this, DESCRIPTOR);
    }

    public static WorkerJob wrap(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A null binder gives null; a binder from another process is wrapped in a Proxy.
        return local instanceof WorkerJob ? (WorkerJob) local : new Proxy(binder);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 1) {
            terminate();
            reply.writeNoException();
        } else {
            // The timeout arrives as a long, and the exit status goes back as an int.
            int status = awaitExit(data.readLong());
            reply.writeNoException();
            reply.writeInt(status);
        }
        return true;
    }

    public static final class Proxy implements WorkerJob {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        @Override
        public final void terminate() {
            call(1, 0L);
        }

        @Override
        public final int awaitExit(long timeoutMs) {
            return call(2, timeoutMs);
        }

        /**
         * Shared transact path: code 1 sends only the token and returns 0, while code 2 also sends
         * the timeout and reads the status.
         */
        private int call(int code, long value) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                if (code == 2) {
                    data.writeLong(value);
                }
                this.remote.transact(code, data, reply, 0);
                // Rethrows an exception that the remote side wrote into the reply.
                reply.readException();
                return code == 2 ? reply.readInt() : 0;
            } catch (RemoteException e) {
                // A dead worker host: the worker is gone with it.
                return code == 2 ? 1 : 0;
            } finally {
                // Both parcels are recycled on every path, including failures.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
