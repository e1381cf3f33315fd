package com.valsara.android.host;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: Robolectric gives a java.net.Socket no descriptor, so ParcelFileDescriptor.fromSocket
 * answers null; here it duplicates the JDK socket's own descriptor, as Android does. It extends
 * the host's ParcelFileDescriptor shadow, whose other calls stay as they are.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowHostSocket extends ShadowHostParcelFileDescriptor {
    @Implementation
    protected static ParcelFileDescriptor fromSocket(Socket socket) {
        try {
            Field impl = Socket.class.getDeclaredField("impl");
            impl.setAccessible(true);
            Method descriptor = SocketImpl.class.getDeclaredMethod("getFileDescriptor");
            descriptor.setAccessible(true);
            FileDescriptor fd = (FileDescriptor) descriptor.invoke(impl.get(socket));
            return fd == null ? null : ParcelFileDescriptor.dup(fd);
        } catch (ReflectiveOperationException | IOException e) {
            return null;
        }
    }
}
