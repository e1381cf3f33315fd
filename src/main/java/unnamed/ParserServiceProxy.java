/*
 * Client-side Binder proxy for a remote parser service. Each method writes the interface token and
 * its arguments into a Parcel, calls remote.transact with a fixed transaction code, and rethrows
 * any exception the reply carries. It then decodes the result: a WorkerJob wrapped from a returned
 * binder, or a boolean for runCommand. remote must be set before any call. Both parcels are
 * recycled in finally, whether the call succeeds or fails.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class ParserServiceProxy implements ParserService {

    /**
     * Set from outside, as there is no constructor assigning it; a null value makes every call
     * fail at transact.
     */
    public IBinder remote;

    @Override
    public final WorkerJob startWorker(String str, ParcelFileDescriptor pfd, ParcelFileDescriptor pfd2, ParcelFileDescriptor pfd3, ParcelFileDescriptor pfd4, long value) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The service reads arguments in write order, so the token, string, descriptors
                // and long must stay in exactly this sequence.
                data.writeInterfaceToken("com.valsara.android.IParserService");
                data.writeString(str);
                Bits.writeDescriptor(data, pfd);
                Bits.writeDescriptor(data, pfd2);
                Bits.writeDescriptor(data, pfd3);
                Bits.writeDescriptor(data, pfd4);
                data.writeLong(value);
                // Code 3 selects this method on the remote side; flags 0 make the call wait for
                // the reply.
                this.remote.transact(3, data, reply, 0);
                // Rethrows an exception written by the remote side before any result is read.
                reply.readException();
                return ParserStub.wrap(reply.readStrongBinder());
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final boolean runCommand(String str, ParcelFileDescriptor pfd) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.valsara.android.IParserService");
                data.writeString(str);
                Bits.writeDescriptor(data, pfd);
                // Code 2 selects runCommand.
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                // The boolean travels as an int, and any non-zero value counts as true.
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final WorkerJob startNetworkWorker(ParcelFileDescriptor pfd, ParcelFileDescriptor pfd2, long value) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.valsara.android.IParserService");
                Bits.writeDescriptor(data, pfd);
                Bits.writeDescriptor(data, pfd2);
                data.writeLong(value);
                // Code 4; two descriptors and the long, with no string first.
                this.remote.transact(4, data, reply, 0);
                reply.readException();
                return ParserStub.wrap(reply.readStrongBinder());
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final WorkerJob startRecoveryWorker(ParcelFileDescriptor pfd, ParcelFileDescriptor pfd2, ParcelFileDescriptor pfd3, ParcelFileDescriptor pfd4, ParcelFileDescriptor pfd5, ParcelFileDescriptor pfd6, long value) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.valsara.android.IParserService");
                Bits.writeDescriptor(data, pfd);
                Bits.writeDescriptor(data, pfd2);
                Bits.writeDescriptor(data, pfd3);
                Bits.writeDescriptor(data, pfd4);
                Bits.writeDescriptor(data, pfd5);
                Bits.writeDescriptor(data, pfd6);
                data.writeLong(value);
                // Code 5; six descriptors in order, then the long.
                this.remote.transact(5, data, reply, 0);
                reply.readException();
                return ParserStub.wrap(reply.readStrongBinder());
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. RemoteException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
