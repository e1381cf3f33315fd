/*
 * Drives one broker request from the client side. The constructor makes the pairs, start sends
 * them in transaction 1 and closes the service's ends locally, sendCredentials and readStatus then
 * use the kept ends, and close releases those last. After admission, tests reuse input[0] and
 * credential[0] as the session's two data ends.
 */
package com.valsara.android.network;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test helper: the client side of INetworkBroker as the app writes it, with fresh socket pairs.
 * The service gets end [1] of each pair; the client keeps end [0].
 */
final class BrokerClient {
    final ParcelFileDescriptor[] input;
    final ParcelFileDescriptor[] credential;
    final ParcelFileDescriptor[] reply;
    /**
     * Mutable so that a test can send a user the broker must refuse, such as one containing a NUL
     * character.
     */
    String user = "user";

    BrokerClient() throws IOException {
        input = ParcelFileDescriptor.createSocketPair();
        credential = ParcelFileDescriptor.createSocketPair();
        reply = ParcelFileDescriptor.createSocketPair();
    }

    /** Transaction 1, as NetworkBrokerStub.onTransact reads it. */
    void start(IBinder binder, int version, int mode, long deadlineUptimeMs) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel result = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.valsara.android.network.INetworkBroker");
            data.writeInt(version);
            data.writeInt(mode);
            data.writeString("127.0.0.1:4450");
            data.writeString(user);
            data.writeString("secret");
            data.writeLong(deadlineUptimeMs);
            for (ParcelFileDescriptor[] pair : new ParcelFileDescriptor[][]{input, credential, reply}) {
                data.writeInt(1);
                pair[1].writeToParcel(data, 0);
            }
            // The result Parcel is recycled unread; outcomes come on the reply descriptor.
            binder.transact(1, data, result, 0);
        } finally {
            data.recycle();
            result.recycle();
        }
        for (ParcelFileDescriptor[] pair : new ParcelFileDescriptor[][]{input, credential, reply}) {
            pair[1].close();
        }
    }

    void start(IBinder binder, int version, int mode) throws Exception {
        start(binder, version, mode, SystemClock.uptimeMillis() + 60_000);
    }

    /** The credential frame that MiscUtils.writeCredentials writes. */
    void sendCredentials(String user, String domain, String password) throws IOException {
        // For example, (share-user, "", password) writes HDN1, then 10,0,0,0 / 0,0,0,0 / 8,0,0,0,
        // then 18 field bytes. Lengths count UTF-8 bytes, not characters.
        byte[][] fields = {user.getBytes("UTF-8"), domain.getBytes("UTF-8"), password.getBytes("UTF-8")};
        FileOutputStream out = new FileOutputStream(credential[0].getFileDescriptor());
        out.write(new byte[]{'H', 'D', 'N', '1'});
        for (byte[] field : fields) {
            out.write(new byte[]{(byte) field.length, (byte) (field.length >> 8), (byte) (field.length >> 16), (byte) (field.length >> 24)});
        }
        for (byte[] field : fields) {
            out.write(field);
        }
        out.flush();
    }

    /** The i32 LE status on the reply descriptor, waiting at most ten seconds. */
    int readStatus() throws Exception {
        // The read runs on its own thread, so a broker that never answers fails with a
        // TimeoutException after 10 s instead of hanging the test. That thread stays blocked on
        // the read.
        java.util.concurrent.FutureTask<Integer> read = new java.util.concurrent.FutureTask<>(this::readStatusNow);
        new Thread(read).start();
        return read.get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    private int readStatusNow() throws IOException {
        byte[] bytes = new byte[4];
        FileInputStream in = new FileInputStream(reply[0].getFileDescriptor());
        int done = 0;
        // A socket read can return fewer bytes than asked, so the loop runs until all four have
        // arrived.
        while (done < 4) {
            int n = in.read(bytes, done, 4 - done);
            // End of stream before four bytes raises an IOException, which get() rethrows wrapped
            // in an ExecutionException.
            if (n < 0) {
                throw new IOException("reply closed after " + done + " bytes");
            }
            done += n;
        }
        return (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    void close() throws IOException {
        input[0].close();
        credential[0].close();
        reply[0].close();
    }
}
