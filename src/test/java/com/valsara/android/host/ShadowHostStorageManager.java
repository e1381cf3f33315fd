package com.valsara.android.host;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

/**
 * Host part: Robolectric has no appfuse behind StorageManager.openProxyFileDescriptor. Here the
 * descriptor is one end of a real pipe, and a thread serves the other end through the callback on
 * the handler's looper, as appfuse does: a writable mode gets onWrite at growing offsets, a
 * read-only one onGetSize and onRead until the end; the close gives onRelease. Pipes do not seek.
 */
@Implements(StorageManager.class)
public class ShadowHostStorageManager extends ShadowStorageManager {
    @Implementation
    protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler) throws IOException {
        int[] fds = new int[2];
        int rc = HostFd.pipe(fds);
        if (rc < 0) {
            throw new IOException("pipe failed: errno " + -rc);
        }
        boolean write = (mode & ParcelFileDescriptor.MODE_WRITE_ONLY) != 0;
        FileDescriptor served = HostFd.wrap(fds[write ? 0 : 1]);
        Thread pump = new Thread(() -> {
            byte[] buffer = new byte[65536];
            long offset = 0;
            try (java.io.Closeable end = write ? new FileInputStream(served) : new FileOutputStream(served)) {
                if (write) {
                    for (int n; (n = ((FileInputStream) end).read(buffer)) > 0; offset += n) {
                        int count = n;
                        long at = offset;
                        on(handler, () -> callback.onWrite(at, count, buffer));
                    }
                } else {
                    long size = on(handler, callback::onGetSize);
                    while (offset < size) {
                        long at = offset;
                        int n = on(handler, () -> callback.onRead(at, (int) Math.min(buffer.length, size - at), buffer));
                        if (n <= 0) {
                            break;
                        }
                        ((FileOutputStream) end).write(buffer, 0, n);
                        offset += n;
                    }
                }
            } catch (Exception ignored) {
                // An errno from the callback ends the stream, as an I/O error would.
            } finally {
                try {
                    on(handler, () -> {
                        callback.onRelease();
                        return null;
                    });
                } catch (Exception ignored) {
                }
            }
        }, "host-appfuse");
        pump.setDaemon(true);
        pump.start();
        return new ParcelFileDescriptor(HostFd.wrap(fds[write ? 1 : 0]));
    }

    private static <T> T on(Handler handler, Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        handler.post(task);
        try {
            return task.get();
        } catch (java.util.concurrent.ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
